/*
 * Controls navigation in a module page's WebView. Mail, map and phone links open external apps,
 * and other URLs go to ApiClient.handleUrl, which decides whether the WebView loads them. When a
 * page finishes, the client enables images, shows the view, clears the page's loading flag and
 * syncs cookies.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3198490.view.ModulePageView;

public final class ModuleWebViewClient extends WebViewClient {

	public ModuleWebViewClient(ModulePageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
		// Any SSL error cancels the load instead of proceeding.
		sslErrorHandler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		ApiClient.log("ZhuiDebug", "onPageFinished");

		super.onPageFinished(view, url);

		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(this.pageView, false);
		// Flushes the cookie store so cookies set by the page are kept.
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if ((url.startsWith("mailto:")) || (url.startsWith("geo:")) || (url.startsWith("tel:"))) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getActivity(this.pageView).startActivity(intent);
			return true;

		}

		UrlAction action = ApiClient.handleUrl(ModulePageView.getActivity(this.pageView), url);

		// Returning false lets the WebView load the URL itself; returning true means the app has
		// handled it.
		if (action.loadInWebView) {
			super.shouldOverrideUrlLoading(view, url);
			return false;
		} else {
			if (action.type == ActionType.ACTIONGROUP) {
				// For an action group the param must be a decimal id; for example, param 12 is
				// dispatched again as actionitems:12.
				int id = Integer.parseInt(action.param);
				ApiClient.handleUrl(ModulePageView.getActivity(this.pageView), "actionitems:" + id);
			}
		}

		return true;
	}

	private ModulePageView pageView;
}
