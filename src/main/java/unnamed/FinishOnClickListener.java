/*
 * Negative-button handler of the load-error dialog: it reaches the view through the dialog's
 * ContentLoader and finishes the host activity instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

final class FinishOnClickListener implements DialogInterface.OnClickListener {

    private LoadErrorDialog errorDialog;

    FinishOnClickListener(LoadErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.getHostActivity(errorDialog.outer.view).finish();
    }
}
