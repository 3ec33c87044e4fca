/*
 * Posted by CouponPageLoader when coupons exist after a page load; it asks the activity to refresh
 * its list.
 */
package unnamed;

import cn.ralrotra.client3198490.MyCouponActivity;

final class RefreshCouponListRunnable
  implements Runnable
{
  private CouponPageLoader loader;

  RefreshCouponListRunnable(CouponPageLoader loader)
  {
    this.loader = loader;
  }

  public final void run()
  {
    MyCouponActivity.refreshList(this.loader.activity);
  }
}
