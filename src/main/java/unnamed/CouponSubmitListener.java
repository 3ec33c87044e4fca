/*
 * Handles the submit button of a coupon-code dialog: a non-empty code is passed to the activity's
 * drawCoupon, and the dialog is closed either way.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3198490.MyCouponActivity;

public final class CouponSubmitListener
  implements View.OnClickListener
{
  private MyCouponActivity activity;
  private EditText codeInput;
  private Dialog dialog;

  public CouponSubmitListener(MyCouponActivity activity, EditText codeInput, Dialog dialog)
  {
    this.activity = activity;
    this.codeInput = codeInput;
    this.dialog = dialog;
  }

  public final void onClick(View view)
  {
    // The code is not trimmed, so a single space counts as non-empty and is submitted.
    if ((this.codeInput.getText().length() > 0) && (!this.codeInput.getText().equals("")))
      MyCouponActivity.drawCoupon(this.activity, this.codeInput.getText().toString());
    this.dialog.dismiss();
  }
}
