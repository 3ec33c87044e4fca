/*
 * Gets activity results and acts only on request code 1 while the web view holds a pending upload
 * callback. It answers that callback with the picked URI or null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3198490.view.InnerWebView;

/**
 * Hands the file that the picker of ChooserChromeClient returned (request code 1) to the page
 * waiting for it; a cancelled picker hands it null.
 */
public final class UploadResultListener implements ActivityResultListener {
	private InnerWebView webView;

	public UploadResultListener(InnerWebView webView) {
		this.webView = webView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && webView.mUploadMessage != null) {
			webView.mUploadMessage.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
			// Cleared after the single answer, so a later result with code 1 is ignored.
			webView.mUploadMessage = null;
		}
	}
}
