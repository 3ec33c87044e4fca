package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.MyWebChromeClient;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.ContentShowView;

/**
 * Sends web page file inputs to a system chooser and page alerts to a native dialog.
 */
public final class FileChooserChromeClient extends MyWebChromeClient {
	private ContentShowView contentView;

	public FileChooserChromeClient(ContentShowView contentShowView, WebChromeClient paramWebChromeClient) {
		super(paramWebChromeClient);
		this.contentView = contentShowView;
	}

	@Override
	public final void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2) {
		// Keeps the callback on the content view. The picked file returns to its activity with
		// request code 1.
		contentView.mUploadMessage = paramValueCallback;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		Intent localIntent2 = Intent.createChooser(intent,this.contentView.context.getString(R.string.cn_ralrotra_wbs_ContentShowView_FileChooseTitle));
		this.contentView.context.startActivityForResult(localIntent2, 1);
	}

	@Override
	public final void openFileChooser(ValueCallback paramValueCallback, String paramString) {
		contentView.mUploadMessage = paramValueCallback;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		Intent localIntent2 = Intent.createChooser(intent,this.contentView.context.getString(R.string.cn_ralrotra_wbs_ContentShowView_FileChooseTitle));
		this.contentView.context.startActivityForResult(localIntent2, 1);
	}

	@Override
	public final void openFileChooser(ValueCallback paramValueCallback) {
		// This variant opens only when no callback is pending, and it accepts any file type,
		// unlike the two image-only overloads.
		if (contentView.mUploadMessage == null) {
			contentView.mUploadMessage = paramValueCallback;
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			Intent localIntent2 = Intent.createChooser(intent,this.contentView.context.getString(R.string.wb_select_file));
			this.contentView.context.startActivityForResult(localIntent2, 1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2,
			JsResult paramJsResult) {
		new AlertDialog.Builder(MyApplication.currentContext)
				.setTitle(R.string.cn_ralrotra_wbs_ContentShowView_JsAlertTitle)
				.setMessage(paramString2)
				.setNegativeButton(R.string.cn_ralrotra_wbs_ContentShowView_JsAlertNegativeText, new JsAlertClickListener(this)).setCancelable(false).create().show();
		// Cancelling at once lets the script go on without waiting for the dialog. Returning true
		// stops the WebView from showing its own alert.
		paramJsResult.cancel();
		return true;
	}

}
