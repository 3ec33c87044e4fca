package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.MyCouponActivity;
import cn.ralrotra.client3198490.R;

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
   * Closes the progress dialog and shows the server's status message as a short toast, or the
   * network error when the claim got no answer that could be read (no result).
   */
  public final void run()
  {
    MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
    Toast.makeText(MyCouponActivity.getContext(this.task.activity), this.result == null ? MyCouponActivity.getContext(this.task.activity).getString(R.string.str_f) : this.result.status.message, Toast.LENGTH_SHORT).show();
  }
}
