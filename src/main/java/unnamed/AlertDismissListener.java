/*
 * Button listener whose only work is to dismiss the dialog that was clicked, whichever button it
 * was.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the page alert that AlertWebChromeClient shows.
 */
public final class AlertDismissListener implements DialogInterface.OnClickListener {
	private AlertWebChromeClient owner;

	public AlertDismissListener(AlertWebChromeClient owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
