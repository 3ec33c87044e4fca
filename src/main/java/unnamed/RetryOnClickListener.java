/*
 * Positive-button handler of the load-error dialog: it shows the progress dialog again, since the
 * failed load dismissed it, and reruns the view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

final class RetryOnClickListener implements DialogInterface.OnClickListener {

    private LoadErrorDialog errorDialog;

    RetryOnClickListener(LoadErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.getProgressDialog(errorDialog.outer.view).show();
        (new Thread(CListGridImgTxtView.getLoadTask(errorDialog.outer.view))).start();
    }
}
