package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3198490.MyApplication;

/**
 * The confirm button of the download question: hands the file's URL to the system, which
 * downloads it or opens it in the browser.
 */
final class DownloadPositiveListener implements DialogInterface.OnClickListener {
	private DownloadDialogListener owner;
	private String url;

	DownloadPositiveListener(DownloadDialogListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.currentContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
