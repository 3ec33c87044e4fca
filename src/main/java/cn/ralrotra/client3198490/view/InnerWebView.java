/*
 * Builds a WebView with JavaScript and DOM storage on and attaches the app's web client, chrome
 * client and download listener. It adds the web view to this layout and registers
 * UploadResultListener for the activity's results. Subclasses share the public webView, handler,
 * history stack and upload callback with those listeners.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.Stack;

import cn.ralrotra.client3198490.BaseActivity;
import unnamed.ChooserChromeClient;
import unnamed.DownloadDialogListener;
import unnamed.HistoryItem;
import unnamed.InnerWebViewClient;
import unnamed.UploadResultListener;

/**
 * The app's in-app web view: a web view filling this layout, with the app's clients for links,
 * back history, errors, file inputs, page alerts and downloads. Pages that show web content in
 * their activity (such as ContentShowView) extend it and load into webView.
 */
public class InnerWebView extends LinearLayout {

	public BaseActivity			context;
	/**
	 * Created with the view, so it posts to the thread that built it.
	 */
	public Handler				mHandler	= new Handler();
	public WebView				webView;
	/** Pages visited, newest on top. */
	public Stack<HistoryItem>	historyback	= new Stack<HistoryItem>();
	/** The title of the last page that finished loading, "" when it had none. */
	public String				pageTitle	= "";
	/** The page's file input waiting for the picker's answer (request code 1). */
	public ValueCallback		mUploadMessage;

	public InnerWebView(Context context) {
		super(context);
		// The cast means the context passed in must be a BaseActivity, or construction throws
		// ClassCastException.
		this.context = (BaseActivity) context;
		// InnerWebViewClient syncs the page's cookies when a page has finished.
		CookieSyncManager.createInstance(context);
		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new ChooserChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadDialogListener(this));
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Uses the activity cast above, so the listener is registered with the activity that hosts
		// this view.
		BaseActivity.setActivityResultListener(this.context, new UploadResultListener(this));
	}
}
