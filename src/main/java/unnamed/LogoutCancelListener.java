/*
 * Dismisses the clicked dialog and does nothing else, whichever button index it receives.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The dialog of LogoutClickListener is cancelled: it closes and nothing changes.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	private LogoutClickListener owner;

	LogoutCancelListener(LogoutClickListener listener) {
		this.owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
