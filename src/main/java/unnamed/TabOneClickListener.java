/*
 * Handles taps on the first tab label. Unless tab 1 is already current, it shows the progress
 * dialog and posts DelayedTab1SwitchTask to run 500 ms later; that task builds the list and
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

final class TabOneClickListener
  implements View.OnClickListener
{
  final DetailPageBinder binder;

  TabOneClickListener(DetailPageBinder binder)
  {
    this.binder = binder;
  }

  public final void onClick(View v)
  {
    if (WeiboDetailPageView.getCurrentTab(this.binder.pageView) != 1)
    {
      WeiboDetailPageView.getProgressDialog(this.binder.pageView).show();
      WeiboDetailPageView.getHandler(this.binder.pageView).postDelayed(new DelayedTab1SwitchTask(this), 500L);
    }
  }
}
