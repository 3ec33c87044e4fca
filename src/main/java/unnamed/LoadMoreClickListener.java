/*
 * Click listener of a detail list's load-more row; it reaches the page view through its adapter
 * and uses that page's own progress dialog and load-more task.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

final class LoadMoreClickListener
  implements View.OnClickListener
{
  private DetailListAdapter adapter;

  LoadMoreClickListener(DetailListAdapter adapter)
  {
    this.adapter = adapter;
  }

  /**
   * Shows the dialog on the UI thread, then runs the page's load-more task on a new background
   * thread.
   */
  public final void onClick(View v)
  {
    WeiboDetailPageView.getProgressDialog(this.adapter.pageView).show();
    // Each click starts a new thread on the same task object.
    new Thread(WeiboDetailPageView.getLoadMoreTask(this.adapter.pageView)).start();
  }
}
