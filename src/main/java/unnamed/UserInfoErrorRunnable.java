/*
 * Has to run on the UI thread, since it hides the loading view and builds a dialog. The OK
 * button's DismissDialogClickListener is given the user info view.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopUserInfoView;

/**
 * Shows a message of the user's page with an OK button; posted to the view's handler. The order
 * counts' loading, whose failure it tells, ends with it.
 */
public final class UserInfoErrorRunnable implements Runnable {
	private WeShopUserInfoView view;
	private Context context;
	private String message;

	public UserInfoErrorRunnable(WeShopUserInfoView view, Context context, String message) {
		this.view = view;
		this.context = context;
		this.message = message;
	}

	@Override
	public final void run() {
		// Hidden before the dialog appears, so the spinner never stays behind the message.
		WeShopUserInfoView.getLoadingView(this.view).setVisibility(View.GONE);
		new AlertDialog.Builder(this.context).setTitle(R.string.app_name).setMessage(this.message)
				.setPositiveButton(R.string.cn_ok, new DismissDialogClickListener(this.view)).show();
	}
}
