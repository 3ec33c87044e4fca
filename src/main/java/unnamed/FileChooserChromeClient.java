/*
 * Adds file picking and script alerts to a wrapped WebChromeClient for pages in a ContentShowView.
 * Each openFileChooser overload stores the page's callback in the content view's mUploadMessage.
 * It then starts a system chooser with request code 1, so the picked file comes back through the
 * activity's result handling for that code. Alerts from page scripts appear as a native dialog.
 */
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

public final class FileChooserChromeClient extends MyWebChromeClient {
	private ContentShowView contentView;

	public FileChooserChromeClient(ContentShowView contentShowView, WebChromeClient webChromeClient) {
		super(webChromeClient);
		this.contentView = contentShowView;
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMessage, String acceptType, String capture) {
		// This overload and the next ignore the accept type, and this one the capture hint as
		// well. Both always ask for images and replace any callback already stored.
		contentView.mUploadMessage = uploadMessage;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		Intent chooser = Intent.createChooser(intent,this.contentView.context.getString(R.string.cn_ralrotra_wbs_ContentShowView_FileChooseTitle));
		this.contentView.context.startActivityForResult(chooser, 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMessage, String acceptType) {
		contentView.mUploadMessage = uploadMessage;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		Intent chooser = Intent.createChooser(intent,this.contentView.context.getString(R.string.cn_ralrotra_wbs_ContentShowView_FileChooseTitle));
		this.contentView.context.startActivityForResult(chooser, 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMessage) {
		// This overload does nothing while an earlier callback is still stored, and it accepts any
		// file type.
		if (contentView.mUploadMessage == null) {
			contentView.mUploadMessage = uploadMessage;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			Intent chooser = Intent.createChooser(intent,this.contentView.context.getString(R.string.wb_select_file));
			this.contentView.context.startActivityForResult(chooser, 1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		new AlertDialog.Builder(MyApplication.currentContext)
				.setTitle(R.string.cn_ralrotra_wbs_ContentShowView_JsAlertTitle)
				.setMessage(message)
				.setNegativeButton(R.string.cn_ralrotra_wbs_ContentShowView_JsAlertNegativeText, new JsAlertClickListener(this)).setCancelable(false).create().show();
		// The script's alert is ended at once, not when the dialog button is pressed. Returning
		// true stops the WebView from showing its own alert.
		result.cancel();
		return true;
	}

}
