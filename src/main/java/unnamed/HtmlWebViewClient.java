/*
 * Reaches the activity through the setup task and its HtmlLoader. Every link goes through
 * ApiClient.handleUrl, and the UrlAction it returns decides whether the web view keeps the load.
 * When a page finishes, its title is always stored on the activity, but it becomes the window
 * title only when the mode is not full screen.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3198490.R;

/**
 * Web view client of the web mode: app links go to the app, pages show their title when the
 * screen has a title bar, images load once the page is there, and load errors are told.
 */
final class HtmlWebViewClient extends WebViewClient {
	private HtmlModeSetupTask host;

	HtmlWebViewClient(HtmlModeSetupTask task) {
		this.host = task;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Only addresses the app does not handle itself load in the web view.
		UrlAction action = ApiClient.handleUrl(host.host.activity, url);
		// An action group opens as the app's other web clients open it.
		if (action.type == ActionType.ACTIONGROUP) {
			// The group's param is parsed as an integer and passed through handleUrl again as an
			// actionitems: address. For example, param "7" gives "actionitems:7".
			ApiClient.handleUrl(host.host.activity, "actionitems:" + Integer.parseInt(action.param));
		}
		// Returning true cancels the web view's own load. For example, an action with
		// loadInWebView false makes this return true.
		return !action.loadInWebView;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// HtmlModeSetupTask blocks network images until the page has loaded.
		view.getSettings().setBlockNetworkImage(false);
		// getTitle can be null before the page has a title, so the stored title falls back to an
		// empty string.
		host.host.activity.pageTitle = view.getTitle() == null ? "" : view.getTitle();
		if (!host.host.activity.webModeInfo.fullScreen) {
			host.host.activity.setTitle(host.host.activity.pageTitle);
		}
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The toast joins the html_error string with the WebView's description; the failing
		// address is not shown.
		Toast.makeText(host.host.activity, host.host.activity.getString(R.string.html_error) + ": " + description,
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}
}
