package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.PaylistActivity;

/**
 * Dismisses the dialog and closes the payment screen, returning the action's uiControl as the
 * result code.
 */
public final class PayCloseListener
  implements DialogInterface.OnClickListener
{
  private PaylistActivity activity;

  public PayCloseListener(PaylistActivity paramPaylistActivity)
  {
    this.activity = paramPaylistActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    PaylistActivity localPaylistActivity = this.activity;
    activity.setResult(this.activity.actionItem.uiControl);
    localPaylistActivity.finish();
  }
}
