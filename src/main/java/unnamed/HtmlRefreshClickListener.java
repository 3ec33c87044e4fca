/*
 * Reaches the web view through the setup task, its HtmlLoader and the activity, and calls reload
 * on every tap.
 */
package unnamed;

import android.view.View;

/**
 * The toolbar's refresh button: loads the current page again.
 */
final class HtmlRefreshClickListener implements View.OnClickListener {
	private HtmlModeSetupTask host;

	HtmlRefreshClickListener(HtmlModeSetupTask task) {
		this.host = task;
	}

	@Override
	public final void onClick(View v) {
		host.host.activity.webView.reload();
	}
}
