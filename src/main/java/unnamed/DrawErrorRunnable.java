package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.MyCouponActivity;
import cn.ralrotra.client3198490.R;

final class DrawErrorRunnable
  implements Runnable
{
  private DrawCouponRunnable task;

  DrawErrorRunnable(DrawCouponRunnable parent)
  {
    this.task = parent;
  }

  /**
   * The claim got no answer that could be read: closes the progress dialog and shows the network
   * error as a short toast.
   */
  public final void run()
  {
    MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
    Toast.makeText(MyCouponActivity.getContext(this.task.activity), R.string.str_f, Toast.LENGTH_SHORT).show();
  }
}
