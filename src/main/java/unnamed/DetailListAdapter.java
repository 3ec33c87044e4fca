/*
 * Feeds the detail page's tab list with rows from a list of DetailItem entries. An entry with an
 * empty title renders as an author row with avatar, name and body segments; each part is hidden
 * when empty, and taps on the avatar and name go to listeners. A SectionHeaderItem renders as a
 * single colored text row that loads more entries on tap. Both kinds use the same layout and
 * switch its children's visibility.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class DetailListAdapter extends BaseAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * This is the same list object the caller passed in, so rows appended here also land in the
   * caller's list.
   */
  ArrayList items;
  final WeiboDetailPageView pageView;

  public DetailListAdapter(WeiboDetailPageView pageView, BaseActivity activity, ArrayList items)
  {
    this.pageView = pageView;
    this.activity = activity;
    this.inflater = ((LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.items = items;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return 0L;
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
    // Every entry is cast to DetailItem, so a SectionHeaderItem must pass this cast too.
    DetailItem item = (DetailItem)this.items.get(position);
    if (item != null)
    {
      if (item.title.equals(""))
      {
        ViewHolder holder;
        // Only views tagged with a ViewHolder are reused. Header rows are built without a tag, so
        // they are never recycled into entry rows.
        if ((view != null) && (view.getTag() != null) && ((view.getTag() instanceof ViewHolder)))
        {
          holder = (ViewHolder)view.getTag();
        }
        else
        {
          holder = new ViewHolder(this);
          view = this.inflater.inflate(2130903066, null);
          holder.avatar = ((ImageView)view.findViewById(2131361890));
          holder.name = ((TextView)view.findViewById(2131361826));
          holder.content = ((TextView)view.findViewById(2131361891));
          // 2131361889 is the header text view; it is hidden in entry rows and shown only in
          // header rows.
          view.findViewById(2131361889).setVisibility(View.GONE);
          view.setTag(holder);
        }
        if (!item.author.avatarUrl.equals(""))
        {
          holder.avatar.setVisibility(View.VISIBLE);
          // The same 32 dp size is used for the image URL request and for the loaded image's
          // dimensions.
          int size = AppUtils.dpToPx(this.activity, 32.0F);
          this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.author.avatarUrl, size, size), holder.avatar, this.activity.defaultImage, size, size, null, 0);
          holder.avatar.setOnClickListener(new AdapterAvatarClickListener(this, item));
        }
        else
          holder.avatar.setVisibility(View.GONE);
        if (!item.author.name.equals(""))
        {
          holder.name.setVisibility(View.VISIBLE);
          holder.name.setText(item.author.name);
          holder.name.setOnClickListener(new AdapterNameClickListener(this, item));
        }
        else
          holder.name.setVisibility(View.GONE);
        if ((item.segments != null) && (item.segments.size() != 0))
        {
          holder.content.setVisibility(View.VISIBLE);
          WeiboDetailPageView.populateItems(this.pageView, item.segments, holder.content);
        }
        else
          holder.content.setVisibility(View.GONE);
      }
      else if ((item instanceof SectionHeaderItem))
      {
        // Header rows always inflate a fresh view and ignore the recycled one.
        view = this.inflater.inflate(2130903066, null);
        TextView headerView = (TextView)view.findViewById(2131361889);
        headerView.setTextColor(this.pageView.getResources().getColor(2131230817));
        headerView.setVisibility(View.VISIBLE);
        view.findViewById(2131361890).setVisibility(View.GONE);
        view.findViewById(2131361826).setVisibility(View.GONE);
        view.findViewById(2131361891).setVisibility(View.GONE);
        headerView.setText(item.title);
        // Tapping the header row loads the next page of the current tab's list.
        view.setOnClickListener(new LoadMoreClickListener(this));
      }
    }
    // A null item, or an item with a non-empty title that is not a SectionHeaderItem, returns the
    // recycled view unchanged, and that view may be null.
    return view;
  }
}
