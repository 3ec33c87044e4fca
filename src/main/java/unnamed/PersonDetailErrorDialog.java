/*
 * Runnable posted after a person detail load throws; it shows a dialog with the exception message,
 * a retry button that restarts loading and an exit button that finishes the activity.
 */
package unnamed;

import cn.ralrotra.client3198490.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {

    public PersonDetailErrorDialog(PersonDetailLoader detailLoader, Exception exception) {
        loader = detailLoader;
        error = exception;
    }

    @Override
    public final void run() {
        try {
            (new android.app.AlertDialog.Builder(PersonDetailPageView.getActivity(loader.detailView))).setIcon(0x7f0200a8).setTitle(0x7f070028).setMessage(error.getMessage()).setPositiveButton(0x7f070027, new PersonDetailRetryListener(this)).setNegativeButton(0x7f070029, new PersonDetailExitListener(this)).show();
        } catch (Exception exception) {
            // A failure while building or showing the dialog is only printed and does not
            // propagate out of run.
            exception.printStackTrace();
        }
    }

    final PersonDetailLoader loader;
    private Exception error;
}
