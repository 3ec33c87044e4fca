/*
 * Click handler that asks for confirmation with an alert titled with the app name. The confirm
 * button is wired to PayConfirmDialogListener; the cancel button has no listener, so it only
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.WeShopPayActivity;

public final class PayConfirmClickListener implements View.OnClickListener {
    final WeShopPayActivity activity;
    
    public PayConfirmClickListener(final WeShopPayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(R.string.app_name_str).setMessage(2131165385).setPositiveButton(R.string.confirm_str, new PayConfirmDialogListener(this)).setNegativeButton(R.string.cancel_str, null).show();
    }
}
