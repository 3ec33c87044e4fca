package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.MyCouponActivity;

final class DrawFailureRunnable
  implements Runnable
{
  private DrawCouponRunnable task;
  private DrawCouponResult result;

  DrawFailureRunnable(DrawCouponRunnable parent, DrawCouponResult result)
  {
    this.task = parent;
    this.result = result;
  }

  /**
   * Closes the progress dialog and shows the server's status message as a short toast.
   */
  public final void run()
  {
    MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
    Toast.makeText(MyCouponActivity.getContext(this.task.activity), this.result.status.message, Toast.LENGTH_SHORT).show();
  }
}
