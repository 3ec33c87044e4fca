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

  public CouponSubmitListener(MyCouponActivity paramMyCouponActivity, EditText paramEditText, Dialog paramDialog)
  {
    this.activity = paramMyCouponActivity;
    this.codeInput = paramEditText;
    this.dialog = paramDialog;
  }

  public final void onClick(View paramView)
  {
    // Submits the code only when some text was entered. The dialog closes either way.
    if ((this.codeInput.getText().length() > 0) && (!this.codeInput.getText().equals("")))
      MyCouponActivity.drawCoupon(this.activity, this.codeInput.getText().toString());
    this.dialog.dismiss();
  }
}
