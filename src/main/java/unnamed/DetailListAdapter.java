package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * Rows for one tab list. The list passed in is kept, not copied, so adding to items changes what
 * is shown.
 */
public final class DetailListAdapter extends BaseAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  ArrayList items;
  final WeiboDetailPageView pageView;

  public DetailListAdapter(WeiboDetailPageView paramWeiboDetailPageView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.pageView = paramWeiboDetailPageView;
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
    this.items = paramArrayList;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0L;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View view = paramView;
    DetailItem localDetailItem = (DetailItem)this.items.get(paramInt);
    // For a null entry, the recycled view is returned exactly as given.
    if (localDetailItem != null)
    {
      // An empty title marks an ordinary entry. A non-empty title is drawn only for a
      // SectionHeaderItem; any other item gets the recycled view back untouched.
      if (localDetailItem.title.equals(""))
      {
        ViewHolder localViewHolder;
        // A recycled view is reused only when it carries a ViewHolder tag. Header rows are never
        // tagged, so an entry never reuses a header view.
        if ((view != null) && (view.getTag() != null) && ((view.getTag() instanceof ViewHolder)))
        {
          localViewHolder = (ViewHolder)view.getTag();
        }
        else
        {
          localViewHolder = new ViewHolder(this);
          view = this.inflater.inflate(2130903066, null);
          localViewHolder.avatar = ((ImageView)view.findViewById(2131361890));
          localViewHolder.name = ((TextView)view.findViewById(2131361826));
          localViewHolder.content = ((TextView)view.findViewById(2131361891));
          // The row layout also holds the header text view, which entry rows hide.
          view.findViewById(2131361889).setVisibility(8);
          view.setTag(localViewHolder);
        }
        // Each field sets its visibility in both branches, because a recycled holder may still
        // show another row's values.
        if (!localDetailItem.author.avatarUrl.equals(""))
        {
          localViewHolder.avatar.setVisibility(0);
          int i = AppUtils.dpToPx(this.activity, 32.0F);
          this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, localDetailItem.author.avatarUrl, i, i), localViewHolder.avatar, this.activity.defaultImage, i, i, null, 0);
          localViewHolder.avatar.setOnClickListener(new AdapterAvatarClickListener(this, localDetailItem));
        }
        else
          localViewHolder.avatar.setVisibility(8);
        if (!localDetailItem.author.name.equals(""))
        {
          localViewHolder.name.setVisibility(0);
          localViewHolder.name.setText(localDetailItem.author.name);
          localViewHolder.name.setOnClickListener(new AdapterNameClickListener(this, localDetailItem));
        }
        else
          localViewHolder.name.setVisibility(8);
        if ((localDetailItem.segments != null) && (localDetailItem.segments.size() != 0))
        {
          localViewHolder.content.setVisibility(0);
          WeiboDetailPageView.populateItems(this.pageView, localDetailItem.segments, localViewHolder.content);
        }
        else
          localViewHolder.content.setVisibility(8);
      }
      else if ((localDetailItem instanceof SectionHeaderItem))
      {
        // Header rows inflate a fresh layout every time, because they are never tagged for reuse.
        view = this.inflater.inflate(2130903066, null);
        TextView localTextView = (TextView)view.findViewById(2131361889);
        localTextView.setTextColor(this.pageView.getResources().getColor(2131230817));
        localTextView.setVisibility(0);
        view.findViewById(2131361890).setVisibility(8);
        view.findViewById(2131361826).setVisibility(8);
        view.findViewById(2131361891).setVisibility(8);
        localTextView.setText(localDetailItem.title);
        // Tapping the header row starts a reload of the page.
        view.setOnClickListener(new RetryClickListener4(this));
      }
    }
    return view;
  }
}
