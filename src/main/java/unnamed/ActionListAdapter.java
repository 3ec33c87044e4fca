/*
 * Shows a list of ActionItem entries as grid rows, each with a title and an optional icon, inside
 * a CListGridView. getView reuses rows through a GridViewHolder kept in the view's tag. It colours
 * the title by whether the row is the grid's selected index, then attaches a new
 * GridActionClickListener built for that row's item.
 */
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

public final class ActionListAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  private ArrayList items;
  final CListGridView gridView;

  public ActionListAdapter(CListGridView gridView, ArrayList items)
  {
    this.gridView = gridView;
    this.items = items;
    // The inflater is taken from the grid's activity, so that activity must exist when the adapter
    // is built.
    this.inflater = ((LayoutInflater)CListGridView.getActivity(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position doubles as the id, so ids shift whenever items is reordered or changed.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ActionItem item = (ActionItem)this.items.get(position);
    // A null entry skips all binding and returns convertView as passed in, which may itself be
    // null.
    if (item != null)
    {
      GridViewHolder holder;
      // A recycled view without a tag is treated like no view, and a fresh row is inflated.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (GridViewHolder)convertView.getTag();
      }
      else
      {
        holder = new GridViewHolder(this);
        convertView = this.inflater.inflate(2130903089, null);
        holder.title = ((TextView)convertView.findViewById(2131361877));
        holder.icon = ((ImageView)convertView.findViewById(2131362017));
        convertView.setTag(holder);
      }
      // Both branches set a colour on every bind, so a reused row never keeps the selection colour
      // from its former position.
      if (CListGridView.getSelectedIndex(this.gridView) == position)
        holder.title.setTextColor(this.gridView.getResources().getColor(2131230820));
      else
        holder.title.setTextColor(this.gridView.getResources().getColor(2131230819));
      // Only iconType 10 and 11 set an icon. Any other value clears the icon a reused row already
      // had.
      if (item.iconType == 10)
        holder.icon.setImageResource(2130837515);
      else if (item.iconType == 11)
        holder.icon.setImageResource(2130837514);
      else
        holder.icon.setImageDrawable(null);
      holder.title.setText(item.title);
      // A new listener is created on each bind, so a reused title always points at its current
      // item.
      holder.title.setOnClickListener(new GridActionClickListener(this, item));
    }
    return convertView;
  }
}
