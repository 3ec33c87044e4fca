/*
 * Closes the update dialog and does nothing else; NotifyLastID is not written, so
 * UpdateNoticeRunnable's check still finds the notice unanswered.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The update dialog's second button: the notice is left for the next start.
 */
final class UpdateDialogCancelListener implements DialogInterface.OnClickListener {

	UpdateDialogCancelListener(UpdateDialogRunnable updateDialog) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
