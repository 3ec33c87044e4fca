package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of a download's dialog: nothing is downloaded.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {

	DownloadCancelListener(DownloadStartListener owner) {
	}

	DownloadCancelListener(DownloadPromptListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
