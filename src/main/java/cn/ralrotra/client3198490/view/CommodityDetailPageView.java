/*
 * Puts the page title above the inherited web view and loads the page's HTML into it, with the
 * server address for the action's host as the base URL. It then tells the activity which page is
 * shown.
 */
package cn.ralrotra.client3198490.view;

import android.content.Context;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import unnamed.ActionItem;
import unnamed.HtmlPage;
import unnamed.ServerConfig;

/**
 * A commodity's detail page: its name above its description page in the inner web view.
 */
public class CommodityDetailPageView extends InnerWebView {

	public CommodityDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem action, HtmlPage page) {
		setOrientation(VERTICAL);
		TextView title = new TextView(activity);
		title.setText(page.title);
		title.setTextSize(20);
		title.setPadding(16, 16, 16, 16);
		// Index 0 places the title above the web view that the parent constructor added.
		addView(title, 0);
		webView.loadDataWithBaseURL(ServerConfig.getServerUrl(activity, action.host), page.html, "text/html", "utf-8", "");
		activity.showContent(page);
	}
}
