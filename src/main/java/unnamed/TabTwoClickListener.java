/*
 * Click handler on the detail page's second tab. It reaches the page through the binder.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

final class TabTwoClickListener
  implements View.OnClickListener
{
  final DetailPageBinder binder;

  TabTwoClickListener(DetailPageBinder binder)
  {
    this.binder = binder;
  }

  public final void onClick(View v)
  {
    // Does nothing when tab 2 is already current. Otherwise it shows the progress dialog and runs
    // the switch 500 ms later on the page handler.
    if (WeiboDetailPageView.getCurrentTab(this.binder.pageView) != 2)
    {
      WeiboDetailPageView.getProgressDialog(this.binder.pageView).show();
      // The delayed task receives this listener, whose package-visible binder gives it the page.
      WeiboDetailPageView.getHandler(this.binder.pageView).postDelayed(new DelayedTab2SwitchTask(this), 500L);
    }
  }
}
