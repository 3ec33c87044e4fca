/*
 * Closes the given dialog on click; the activity argument is accepted but not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3198490.MyCouponActivity;

public final class DismissDialogListener
  implements View.OnClickListener
{
  private Dialog dialog;

  public DismissDialogListener(MyCouponActivity activity, Dialog dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
