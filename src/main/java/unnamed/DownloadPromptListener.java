/*
 * Intercepts WebView downloads by asking the user to confirm first. OK hands the download URL to
 * DownloadConfirmListener and Cancel goes to DownloadCancelListener, so nothing is fetched here.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.ModulePageView;

public final class DownloadPromptListener implements DownloadListener {

	public DownloadPromptListener(ModulePageView view) {
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

		// The dialog uses the application-wide current context, not the WebView's.
		new AlertDialog.Builder(MyApplication.currentContext).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.app_name).setMessage(
				R.string.download_file_prompt).setPositiveButton(R.string.cn_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cn_cancel,
				new DownloadCancelListener(this)).show();
	}

}
