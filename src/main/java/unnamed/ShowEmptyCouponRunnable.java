/*
 * Posted by CouponListLoader when the fetched filtered list is null or empty; it hides the list
 * and shows the empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.MyCouponActivity;

final class ShowEmptyCouponRunnable
  implements Runnable
{
  private CouponListLoader loader;

  ShowEmptyCouponRunnable(CouponListLoader loader)
  {
    this.loader = loader;
  }

  public final void run()
  {
    MyCouponActivity.getListView(this.loader.activity).setVisibility(View.GONE);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(View.VISIBLE);
  }
}
