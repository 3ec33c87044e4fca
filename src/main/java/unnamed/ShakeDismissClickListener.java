/*
 * Dialog button handler that only dismisses the dialog it is handed; the button index is ignored,
 * so every button behaves the same.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The only button of the shake error dialog: closes it; the next shake draws again.
 */
final class ShakeDismissClickListener implements DialogInterface.OnClickListener {
	private ShakeErrorDialogRunnable owner;

	ShakeDismissClickListener(ShakeErrorDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
