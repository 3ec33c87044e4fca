/*
 * Retry button of the person detail error dialog: runs the page's loader on a new background
 * thread and shows the progress dialog, which the loader dismisses on success or exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener {

    PersonDetailRetryListener(PersonDetailErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        (new Thread(PersonDetailPageView.getLoader(errorDialog.loader.detailView))).start();
        PersonDetailPageView.getProgressDialog(errorDialog.loader.detailView).show();
    }

    private PersonDetailErrorDialog errorDialog;
}
