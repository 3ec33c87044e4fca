/*
 * Unlike the back button, it asks every time, whatever the web history holds. Exit goes to an
 * HtmlHomeExitClickListener, which reaches the activity through this listener's host, and cancel
 * only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3198490.R;

/**
 * A click on the floating home button asks whether to leave the web mode and exit.
 */
final class HtmlHomeClickListener implements View.OnClickListener {
	final HtmlModeSetupTask host;

	HtmlHomeClickListener(HtmlModeSetupTask task) {
		this.host = task;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(host.host.activity)
				.setIcon(2130837672)
				.setTitle(2131165224)
				.setMessage(R.string.confirm_exit)
				.setPositiveButton(R.string.btn_exit, new HtmlHomeExitClickListener(this))
				.setNegativeButton(R.string.spinner_cancel, null)
				.show();
	}
}
