package unnamed;

import android.content.DialogInterface;

/**
 * The OK button of the dialog that shows a failed address update's message; the dialog just
 * closes and the address stays shown.
 */
final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	ErrorDialogClickListener(ErrorDialogTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
