package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the exit dialog: the web mode stays open.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	private HtmlTouchListener holder;

	ExitCancelListener(HtmlTouchListener l) {
		holder = l;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
