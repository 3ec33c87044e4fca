/*
 * Download listener that does not download at once. It asks for confirmation in a dialog built on
 * MyApplication.currentContext, where the confirm button's DownloadPositiveListener receives the
 * URL and the cancel button gets DownloadNegativeListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.InnerWebView;

public final class DownloadDialogListener implements
		DownloadListener {

	public DownloadDialogListener(InnerWebView innerWebView) {
	}

	@Override
	public void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is passed on. The user agent, disposition, MIME type and length are
		// ignored.
		new AlertDialog.Builder(
				MyApplication.currentContext)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.dialog_title_hint)
				.setMessage(R.string.download_message)
				.setPositiveButton(R.string.confirm,
						new DownloadPositiveListener(this, url))
				.setNegativeButton(R.string.cancel,
						new DownloadNegativeListener(this)).show();
	}
}
