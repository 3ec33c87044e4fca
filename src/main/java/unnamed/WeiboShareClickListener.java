package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.ShareActivity;
import cn.ralrotra.client3198490.view.WeiboDetailPageView;

import java.util.Iterator;

/**
 * Opens ShareActivity with the author, image URL and plain text of the current item.
 */
final class WeiboShareClickListener implements View.OnClickListener
{
  private DetailPageBinder binder;

  WeiboShareClickListener(DetailPageBinder paramDetailPageBinder)
  {
    this.binder = paramDetailPageBinder;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.binder.activity, ShareActivity.class);
    localIntent.putExtra("ActionItem", WeiboDetailPageView.getShareItem(this.binder.pageView));
    // The title is a format resource filled with the author name. This line and those below need
    // data.item, its author and its segments to be non-null.
    localIntent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(this.binder.pageView).getString(2131165310), new Object[] { this.binder.data.item.author.name }));
    String str = "";
    // With no image the extra is an empty string rather than absent.
    if (this.binder.data.item.image != null)
      str = this.binder.data.item.image.url;
    localIntent.putExtra("ImageURL", str);
    // Segment texts are joined with no separator, e.g. "Hi " + "there" gives "Hi there".
    StringBuffer localStringBuffer = new StringBuffer();
    Iterator localIterator = this.binder.data.item.segments.iterator();
    while (localIterator.hasNext())
    {
      TextSegment localTextSegment = (TextSegment)localIterator.next();
      localStringBuffer.append(localTextSegment.text);
    }
    localIntent.putExtra("Description", localStringBuffer.toString());
    WeiboDetailPageView.getActivity(this.binder.pageView).startActivity(localIntent);
  }
}
