package unnamed;

import cn.ralrotra.client3198490.MyCouponActivity;

/**
 * Runs the same loadCoupons call as CouponReloadRunnable.
 */
public final class CouponRetryRunnable
  implements Runnable
{
  private MyCouponActivity activity;

  public CouponRetryRunnable(MyCouponActivity paramMyCouponActivity)
  {
    this.activity = paramMyCouponActivity;
  }

  public final void run()
  {
    MyCouponActivity.loadCoupons(this.activity);
  }
}
