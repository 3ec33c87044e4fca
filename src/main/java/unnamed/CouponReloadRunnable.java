package unnamed;

import cn.ralrotra.client3198490.MyCouponActivity;

/**
 * Reloads the coupons through MyCouponActivity.loadCoupons.
 */
public final class CouponReloadRunnable
  implements Runnable
{
  private MyCouponActivity activity;

  public CouponReloadRunnable(MyCouponActivity paramMyCouponActivity)
  {
    this.activity = paramMyCouponActivity;
  }

  public final void run()
  {
    MyCouponActivity.loadCoupons(this.activity);
  }
}
