package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the exit dialog: the web mode stays open.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	private HtmlTouchListener owner;

	ExitCancelListener(HtmlTouchListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
