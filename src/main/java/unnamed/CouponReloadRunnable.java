/*
 * Wraps the activity's loadCoupons call in a Runnable, so the reload can be posted or run on
 * another thread.
 */
package unnamed;

import cn.ralrotra.client3198490.MyCouponActivity;

public final class CouponReloadRunnable
  implements Runnable
{
  private MyCouponActivity activity;

  public CouponReloadRunnable(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    MyCouponActivity.loadCoupons(this.activity);
  }
}
