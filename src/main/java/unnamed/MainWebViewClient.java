/*
 * Drives the activity's main WebView. When a page finishes, image loading is turned back on, the
 * WebView is shown, several activity views are swapped and the loading flag is cleared. Link
 * clicks go through ApiClient.handleUrl: action and action-group links launch entries from the
 * loaded config, links marked for the WebView load in it, and every other link is consumed without
 * loading. Pages with SSL errors are cancelled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3198490.main;

/**
 * 自定义Web客户端
 * 
 * 
 */

public final class MainWebViewClient extends WebViewClient {
	private main activity;

	public MainWebViewClient(main activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {

		ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Cancelling aborts the load for any certificate error rather than proceeding.
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		ApiClient.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// Unblocks network images and enables automatic loading, so images held back by these
		// settings load once the page is done.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		this.activity.findViewById(2131362066).setVisibility(View.GONE);
		this.activity.findViewById(2131362073).setVisibility(View.GONE);
		this.activity.findViewById(2131362070).setVisibility(View.VISIBLE);
		this.activity.findViewById(2131362072).setVisibility(View.VISIBLE);
		main.setPageLoaded(true);
		main.setLoading(this.activity, false);
		// CookieSyncManager.sync copies the WebView's cookies from memory to persistent storage.
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		ApiClient.log("ZhuiDebug", "shouldOverrideUrlLoading:" + url);

		{
			// handleUrl classifies the URL and may act on it itself. The returned type chooses the
			// branch below.
			UrlAction urlAction = ApiClient.handleUrl(this.activity, url);
			if (urlAction.type == ActionType.ACTION) {

				// Here param is a position in the config's actions list. A position past the end
				// launches nothing, and a non-numeric param throws NumberFormatException.
				if (main.getConfig(this.activity).actions.size() > Integer.parseInt(urlAction.param)) {
					ActionItem actionItem = main.getConfig(this.activity).actions.get(Integer
							.parseInt(urlAction.param));
					ActionLauncher.launch(this.activity, actionItem, null);
				}

			} else if (urlAction.type == ActionType.ACTIONGROUP) {
				// Here param is a group id, matched against each group's id rather than its
				// position. The loop does not stop at a match, so every group with that id is
				// launched. A matching group with no items still counts as found.
				int groupId = Integer.parseInt(urlAction.param);
				boolean groupFound = false;
				for (int i = 0; i < main.getConfig(this.activity).actionGroups.size(); i++) {
					if (main.getConfig(this.activity).actionGroups.get(i).id == groupId) {
						if (main.getConfig(this.activity).actionGroups.get(i).items.size() > 1) {// 大于一个小项目就显示二级菜单
							InnerItem innerItem = new InnerItem(true, main
									.getConfig(this.activity).actionGroups.get(i), null);
							ActionLauncher.launch(this.activity, main.getConfig(this.activity).actionGroups
									.get(i).items.get(0), innerItem);
							groupFound = true;
						} else {
							if (main.getConfig(this.activity).actionGroups.get(i).items.size() == 1) {// 只有一个就直接运行
								ActionLauncher.launch(this.activity, main.getConfig(this.activity).actionGroups
										.get(i).items.get(0), null);
							}
							groupFound = true;
						}
					}
				}
				if (!groupFound) {
					// An unmatched group id is handed back to handleUrl as an actionitems URL; for
					// example, id 12 becomes "actionitems:12".
					ApiClient.handleUrl(this.activity, "actionitems:" + groupId);
				}
			} else {
				if (urlAction.loadInWebView) {
					// Returning false lets the WebView load the URL itself.
					super.shouldOverrideUrlLoading(view, url);
					return false;
				}
			}
		}
		// Returning true tells the WebView the URL was handled, so it does not navigate.
		return true;
	}
}
