/*
 * Reaches the web view through the setup task's loader and its activity. On the first page, the
 * exit dialog's positive button gets an HtmlExitClickListener holding this listener. The negative
 * button has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3198490.R;

/**
 * The toolbar's back button: goes back a page in the web history; on the first page it asks
 * whether to exit.
 */
final class HtmlBackClickListener implements View.OnClickListener {
	final HtmlModeSetupTask host;

	HtmlBackClickListener(HtmlModeSetupTask task) {
		this.host = task;
	}

	@Override
	public final void onClick(View v) {
		if (host.host.activity.webView.canGoBack()) {
			host.host.activity.webView.goBack();
		} else {
			new AlertDialog.Builder(host.host.activity)
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(R.string.confirm_exit)
					.setPositiveButton(R.string.btn_exit, new HtmlExitClickListener(this))
					.setNegativeButton(R.string.spinner_cancel, null)
					.show();
		}
	}
}
