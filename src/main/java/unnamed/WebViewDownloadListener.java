/*
 * Passes a WebView download request to the system, using the activity that the task's host holds.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link in the web mode is handed to the system, which downloads or opens it.
 */
final class WebViewDownloadListener implements DownloadListener {
	private HtmlModeSetupTask host;

	WebViewDownloadListener(HtmlModeSetupTask task) {
		this.host = task;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		// Only the URL is used; user agent, disposition, type and length are dropped, and nothing
		// is downloaded by the app itself.
		host.host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
