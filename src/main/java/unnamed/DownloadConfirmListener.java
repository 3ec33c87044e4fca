/*
 * Starts an ACTION_VIEW intent for the given URL when the dialog button is pressed; which
 * constructor built the listener decides the context that starts the intent.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirm button of a download's dialog: the system's browser downloads the file.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private Context context;
	private String url;

	DownloadConfirmListener(DownloadStartListener owner, String url) {
		this.context = owner.activity;
		this.url = url;
	}

	DownloadConfirmListener(DownloadPromptListener owner, String url) {
		// The context is read once, when the listener is built, so a later change of
		// currentContext does not reach this listener.
		this.context = cn.ralrotra.client3198490.MyApplication.currentContext;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
	}
}
