package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.view.CListGridView;

import java.util.ArrayList;

/**
 * List of actions drawn with a reusable row holder. The row at the grid's selected index gets a
 * different text colour.
 */
public final class ActionListAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  private ArrayList items;
  final CListGridView gridView;

  public ActionListAdapter(CListGridView paramCListGridView, ArrayList paramArrayList)
  {
    this.gridView = paramCListGridView;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)CListGridView.getActivity(paramCListGridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    // A null item returns the given view unchanged, which may be null.
    if (localActionItem != null)
    {
      GridViewHolder localGridViewHolder;
      // A reused row keeps its holder in the tag. A row without a tag is inflated again.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localGridViewHolder = (GridViewHolder)paramView.getTag();
      }
      else
      {
        localGridViewHolder = new GridViewHolder(this);
        paramView = this.inflater.inflate(2130903089, null);
        localGridViewHolder.title = ((TextView)paramView.findViewById(2131361877));
        localGridViewHolder.icon = ((ImageView)paramView.findViewById(2131362017));
        paramView.setTag(localGridViewHolder);
      }
      // The colour is set on both branches, so a reused row never keeps the highlight from another
      // position.
      if (CListGridView.getSelectedIndex(this.gridView) == paramInt)
        localGridViewHolder.title.setTextColor(this.gridView.getResources().getColor(2131230820));
      else
        localGridViewHolder.title.setTextColor(this.gridView.getResources().getColor(2131230819));
      // Only iconType 10 and 11 set an icon. Any other value clears the icon a reused row already
      // had.
      if (localActionItem.iconType == 10)
        localGridViewHolder.icon.setImageResource(2130837515);
      else if (localActionItem.iconType == 11)
        localGridViewHolder.icon.setImageResource(2130837514);
      else
        localGridViewHolder.icon.setImageDrawable(null);
      localGridViewHolder.title.setText(localActionItem.title);
      // A fresh listener is made per bind, so the tap always acts on the row's current item.
      localGridViewHolder.title.setOnClickListener(new GridActionClickListener(this, localActionItem));
    }
    return paramView;
  }
}
