/*
 * Reaches the web view through the setup task and its loader. When the history has no forward
 * entry, the tap does nothing.
 */
package unnamed;

import android.view.View;

/**
 * The toolbar's forward button: goes forward a page when the web history has one.
 */
final class HtmlForwardClickListener implements View.OnClickListener {
	private HtmlModeSetupTask host;

	HtmlForwardClickListener(HtmlModeSetupTask task) {
		this.host = task;
	}

	@Override
	public final void onClick(View v) {
		if (host.host.activity.webView.canGoForward()) {
			host.host.activity.webView.goForward();
		}
	}
}
