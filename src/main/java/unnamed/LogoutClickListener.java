/*
 * Click handler on the user info panel that shows one of two dialogs, chosen by the stored
 * username. A non-empty username gets a confirm-logout dialog whose buttons go to
 * UserInfoLogoutConfirmListener and LogoutCancelListener. An empty one gets a not-logged-in dialog
 * offering login, register or cancel through LoginNavListener, RegisterNavListener and
 * GuestCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
	/**
	 * Package-visible, so the dialog listeners can reach the panel's activity through
	 * owner.owner.activity.
	 */
	final UserInfoPanel owner;
	private String username;
	LogoutClickListener(UserInfoPanel panel, UserInfoActivity activity, String username) {
		this.owner = panel;
		this.username = username;
	}
	
	@Override
	public final void onClick(View view) {
		// username must not be null, since equals is called on it.
		if (!this.username.equals("")) {
			new AlertDialog.Builder(this.owner.activity).setIcon(2130837672).setTitle(R.string.app_name_str).setMessage(R.string.if_determine_to_cancel_login_str).setPositiveButton(R.string.confirm_str, new UserInfoLogoutConfirmListener(this)).setNegativeButton(R.string.cancel_str, new LogoutCancelListener(this)).show();
		}else{
			new AlertDialog.Builder(this.owner.activity).setIcon(2130837672).setTitle(R.string.app_name_str).setMessage(this.owner.activity.getString(R.string.you_have_not_logon_please_logon_str)).setPositiveButton(R.string.login_str, new LoginNavListener(this)).setNeutralButton(R.string.registra_str, new RegisterNavListener(this)).setNegativeButton(2131165268, new GuestCancelListener(this)).show();
		}
	}
}
