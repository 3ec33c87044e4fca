/*
 * Runs on the activity's handler after a successful claim, closing the progress dialog and showing
 * the claimed coupon from the result.
 */
package unnamed;

import cn.ralrotra.client3198490.MyCouponActivity;

final class DrawSuccessRunnable
  implements Runnable
{
  private DrawCouponRunnable task;
  private DrawCouponResult result;

  DrawSuccessRunnable(DrawCouponRunnable parent, DrawCouponResult result)
  {
    this.task = parent;
    this.result = result;
  }

  public final void run()
  {
    MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
    MyCouponActivity.showDrawnCoupon(this.task.activity, this.result.coupon);
  }
}
