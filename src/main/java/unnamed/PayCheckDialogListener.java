/*
 * Dialog button handler that asks the server whether an order has been paid. A click starts a
 * PayCheckTask on a new thread, passing the dialog and the result code that the success path
 * forwards later.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.WeShopPayActivity;

public final class PayCheckDialogListener implements DialogInterface.OnClickListener {
    final WeShopPayActivity activity;
    final int resultCode;
    
    public PayCheckDialogListener(final WeShopPayActivity activity, final int resultCode) {
        super();
        this.activity = activity;
        this.resultCode = resultCode;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        new Thread(new PayCheckTask(this, dialogInterface)).start();
    }
}
