/*
 * A chrome client that answers a web page's file upload request by storing the page's callback on
 * the inner web view and starting a system chooser with request code 1. The callback stays in
 * innerWebView.mUploadMessage until the activity result is handled. It also shows JavaScript
 * alerts as native dialogs.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.MyWebChromeClient;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.InnerWebView;

public final class ChooserChromeClient extends
		MyWebChromeClient {

	public ChooserChromeClient(InnerWebView innerWebView, WebChromeClient webChromeClient) {
		super(webChromeClient);
		this.innerWebView = innerWebView;
	}

	private InnerWebView innerWebView;
	@TargetApi(7)
	@Override
	public void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		// The two- and three-argument variants both limit the chooser to images. They overwrite
		// any pending callback, unlike the one-argument variant below.
		innerWebView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		innerWebView.context.startActivityForResult(
				Intent.createChooser(i, innerWebView.context.getString(R.string.extra_name)),
				1);
	}

	@TargetApi(7)
	@Override
	public void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		innerWebView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		innerWebView.context.startActivityForResult(
				Intent.createChooser(i, innerWebView.context.getString(R.string.extra_name)),
				1);
	}

	@Override
	public void openFileChooser(ValueCallback uploadMsg) {
		// A chooser starts only when no callback is pending, so a second request while one is open
		// is ignored. This variant accepts any MIME type.
		if (innerWebView.mUploadMessage == null) {
			innerWebView.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			innerWebView.context.startActivityForResult(
					Intent.createChooser(i, innerWebView.context.getString(R.string.file_chooser)),
					1);
		}
	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message,final android.webkit.JsResult result) {

		// The dialog is built on MyApplication.currentContext, not on the web view's context. The
		// negative button gets a JsAlertListener bound to this client.
		AlertDialog.Builder b = new AlertDialog.Builder(
				MyApplication.currentContext)
				.setTitle(R.string.dialog_title_hint)
				.setMessage(message)
				.setNegativeButton(2131165225, new JsAlertListener(this));
		b.setCancelable(true);
		b.create();
		b.show();
		// The JsResult is cancelled right away rather than on dismissal, so the page's script goes
		// on without waiting for the user. Returning true tells WebView that the alert was handled
		// here.
		result.cancel();
		return true;
	}
}
