/*
 * Closes a payment dialog and finishes the pay list activity, passing the action item's uiControl
 * value back as the result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.PaylistActivity;

public final class PayCloseListener
  implements DialogInterface.OnClickListener
{
  private PaylistActivity activity;

  public PayCloseListener(PaylistActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    activity.setResult(this.activity.actionItem.uiControl);
    activity.finish();
  }
}
