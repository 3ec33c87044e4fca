/*
 * Builds the share intent from the binder's current data and page view at click time, so it
 * reflects whatever item is bound at that moment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.ShareActivity;
import cn.ralrotra.client3198490.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * Opens ShareActivity with the author, image URL and plain text of the current item.
 */
final class WeiboShareClickListener implements View.OnClickListener
{
  private DetailPageBinder binder;

  WeiboShareClickListener(DetailPageBinder binder)
  {
    this.binder = binder;
  }

  public final void onClick(View v)
  {
    // The intent's context is the binder's activity, while the start call at the end goes through
    // the page view's activity.
    Intent intent = new Intent(this.binder.activity, ShareActivity.class);
    // The share item comes from the page view, not from binder.data.
    intent.putExtra("ActionItem", WeiboDetailPageView.getShareItem(this.binder.pageView));
    // The title is a format resource filled with the author name. This line and those below need
    // data.item, its author and its segments to be non-null.
    intent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(this.binder.pageView).getString(2131165310), this.binder.data.item.author.name));
    String imageUrl = "";
    // With no image the extra is an empty string rather than absent.
    if (this.binder.data.item.image != null)
      imageUrl = this.binder.data.item.image.url;
    intent.putExtra("ImageURL", imageUrl);
    // Segment texts are joined with no separator, e.g. "Hi " + "there" gives "Hi there".
    StringBuffer description = new StringBuffer();
    // The cast assumes the segments list holds TextSegment objects; an empty list gives an empty
    // Description.
    for (TextSegment segment : (ArrayList<TextSegment>) this.binder.data.item.segments)
    {
      description.append(segment.text);
    }
    intent.putExtra("Description", description.toString());
    WeiboDetailPageView.getActivity(this.binder.pageView).startActivity(intent);
  }
}
