/*
 * Shows a confirmation dialog whose positive button gets a LogoutConfirmListener built with this
 * listener; the cancel button has a null listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3198490.R;

/**
 * The options' logout entry: asks first; LogoutConfirmListener logs out.
 */
final class OptionLogoutClickListener implements View.OnClickListener {
	final OptionListAdapter holder;

	OptionLogoutClickListener(OptionListAdapter adapter) {
		this.holder = adapter;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(this.holder.activity).setIcon(R.drawable.icon).setTitle(R.string.app_name_str)
				.setMessage(R.string.if_determine_to_cancel_login_str)
				.setPositiveButton(R.string.confirm_str, new LogoutConfirmListener(this))
				.setNegativeButton(R.string.cancel_str, null).show();
	}
}
