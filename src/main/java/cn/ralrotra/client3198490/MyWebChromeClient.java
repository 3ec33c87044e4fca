/*
 * A WebChromeClient that forwards progress and title changes to the client it wraps. The newer
 * onShowFileChooser is turned into a call to the three-argument openFileChooser, with the callback
 * wrapped as FilePathCallback. The openFileChooser overloads here answer with null at once;
 * subclasses replace them to pick a file.
 */
package cn.ralrotra.client3198490;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import unnamed.FilePathCallback;

/**
 * Base chrome client of the app's web views. It passes progress and titles on to the client it
 * wraps and offers the page's file inputs through openFileChooser, which the screens override to
 * start a picker; a web view that asks through onShowFileChooser is routed there too.
 */
public class MyWebChromeClient extends WebChromeClient {

	/**
	 * Must not be null: every forwarded callback calls it directly.
	 */
	private WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		super();
		this.client = client;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		client.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		client.onReceivedTitle(view, title);
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		String[] types = fileChooserParams.getAcceptTypes();
		// Only the first accept type is passed on; with none, or a null array, the type is "".
		String acceptType = types != null && types.length > 0 ? types[0] : "";
		// The picked file comes back as one Uri, or null when nothing was picked.
		openFileChooser(new FilePathCallback(filePathCallback), acceptType, fileChooserParams.isCaptureEnabled() ? "*" : "");
		// Returning true claims the request, so the callback has to be answered; the base
		// openFileChooser does that with null.
		return true;
	}

	/** Without a picker the page gets no file. */
	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		// Answering null ends the page's file request, so the page can ask again.
		uploadMsg.onReceiveValue(null);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		uploadMsg.onReceiveValue(null);
	}

	public void openFileChooser(ValueCallback uploadMsg) {
		uploadMsg.onReceiveValue(null);
	}
}
