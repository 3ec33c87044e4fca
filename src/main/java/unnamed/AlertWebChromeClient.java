/*
 * Replaces the WebView's built-in JavaScript alert with an app dialog that shows the page's
 * message under the app name with a cancel button, and wraps the given WebChromeClient through the
 * superclass.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.MyWebChromeClient;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopAroundDetailView;

public final class AlertWebChromeClient extends MyWebChromeClient {
	public AlertWebChromeClient(WeShopAroundDetailView detailView, WebChromeClient webChromeClient) {
		super(webChromeClient);
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.app_name).setMessage(message)
				.setNegativeButton(R.string.cancel, new AlertDismissListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// Cancelling at once lets page script continue without waiting for the dialog, and
		// returning true stops the WebView from showing its own alert.
		result.cancel();
		return true;
	}
}
