/*
 * Exit button of the person detail error dialog: finishes the activity hosting the detail page,
 * reached through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.PersonDetailPageView;

final class PersonDetailExitListener implements DialogInterface.OnClickListener {

    PersonDetailExitListener(PersonDetailErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(errorDialog.loader.detailView).finish();
    }

    private PersonDetailErrorDialog errorDialog;
}
