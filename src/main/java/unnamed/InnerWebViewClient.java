/*
 * WebViewClient for the inner web view. It records visited URLs in its back history, publishes
 * page titles and load errors to the UI handler, and sends link clicks through
 * ApiClient.handleUrl. A link either loads in place, opens in a specific installed app, or is
 * consumed after handleUrl has processed it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3198490.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient {
	public InnerWebViewClient(InnerWebView innerWebView) {
		this.innerWebView = innerWebView;
	}

	final InnerWebView innerWebView;
	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		innerWebView.mHandler.post(new ReceivedErrorRunnable(this, description));
	}

	@TargetApi(8)
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Every SSL error is cancelled, so such pages stop loading instead of going on.
		handler.cancel();
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		// Skips only URLs that both contain Jump.aspx? and start with the server URL. Every other
		// URL, reloads included, is pushed as a new history entry.
		if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(ServerConfig.getServerUrl(view.getContext(),""))) {
			innerWebView.historyback.push(new HistoryItem(url, false, true));
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Network images are turned back on for this view once the page has finished.
		view.getSettings().setBlockNetworkImage(false);
		innerWebView.pageTitle = view.getTitle();
		// A page without a title yields null; the empty string spares later users of pageTitle a
		// null check.
		if (innerWebView.pageTitle == null) {
			innerWebView.pageTitle = "";
		}
		innerWebView.mHandler.post(new PageFinishedRunnable(this));
		// Cookies are synced to storage after each finished page.
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		// true means WebView does not load the URL itself. handleUrl runs for every URL, even
		// those the redirect branch handles.
		boolean result = true;
		UrlAction action = ApiClient.handleUrl(innerWebView.context, url);
		// A URL on this redirect host opens in a specific installed app when one resolves the
		// intent. If none matches, nothing is started, and WebView still loads the URL because
		// result becomes false.
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(url);
			// 可以启动新应用
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			PackageManager pm = innerWebView.context.getPackageManager();
			List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
			for (ResolveInfo info : resolveInfos) {
				if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info.activityInfo.packageName);
					innerWebView.context.startActivity(intent);
					break;
				}
			}
			result = false;
		} else if (action.loadInWebView) {
			result = false;
			// The return value of the super call is ignored. false lets WebView load the URL
			// itself.
			super.shouldOverrideUrlLoading(view, url);
		} else {
			if (action.type == ActionType.ACTIONGROUP) {
				// For an action group, param must parse as an int. The number goes back to
				// handleUrl as an actionitems: URL, so param 12 gives actionitems:12.
				ApiClient.handleUrl(innerWebView.context, "actionitems:" + Integer.parseInt(action.param));
			}
		}
		return result;
	}
}
