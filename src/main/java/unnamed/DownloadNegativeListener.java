package unnamed;

import android.content.DialogInterface;

/**
 * The cancel button of the download question: nothing is downloaded.
 */
final class DownloadNegativeListener implements DialogInterface.OnClickListener {
	private DownloadDialogListener owner;

	DownloadNegativeListener(DownloadDialogListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
