/*
 * Handles the change-username button. A click starts a new thread that runs this same object,
 * reads both name fields, calls /passport/UserNameEdit, and posts UsernameResultRunnable to the
 * activity's handler with the server's message and, only on success, the new name.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import java.net.URLEncoder;

import cn.ralrotra.client3198490.ChangeUsernameActivity;
import cn.ralrotra.client3198490.R;

/**
 * Changes the user name on the server (/passport/UserNameEdit) on its own thread; the answer
 * goes to UsernameResultRunnable on the screen's handler.
 */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable {
	final ChangeUsernameView owner;
	/**
	 * These EditTexts are read from the worker thread in run, not on the UI thread.
	 */
	private EditText oldUsernameField, newUsernameField;

	ChangeUsernameClickListener(ChangeUsernameView changeUsernameView, ChangeUsernameActivity activity,
			EditText oldUsername, EditText newUsername) {
		this.owner = changeUsernameView;
		this.oldUsernameField = oldUsername;
		this.newUsernameField = newUsername;
	}

	@Override
	public final void onClick(View v) {
		// Each click starts another thread, so several clicks send several requests.
		new Thread(this).start();
	}

	@Override
	public final void run() {
		ChangeUsernameActivity context = this.owner.activity;
		// The new name is trimmed once here, so the same value is sent and then passed on success.
		String newUsername = this.newUsernameField.getText().toString().trim();
		try {
			String url = ServerConfig.getServerUrl(context, "") + "/passport/UserNameEdit."
					+ ServerConfig.extension + "?OldUserName="
					+ URLEncoder.encode(this.oldUsernameField.getText().toString().trim())
					+ "&NewUserName=" + URLEncoder.encode(newUsername) + ServerConfig.getCommonParams(context);
			LoadResult status = new LoadResult(HttpClient.request(context, url, 0, false, true)
					.getJSONObject("StatusInfo"));
			// The new name goes on only when the status says success; null tells the result
			// runnable the change did not happen.
			ChangeUsernameActivity.getHandler(context).post(new UsernameResultRunnable(this, status.message,
					status.success ? newUsername : null));
		} catch (Exception e) {
			// Any failure, including missing "StatusInfo" (getJSONObject throws), ends in the
			// fixed failure string with a null name.
			ApiClient.log("ChangeUsername", "user name change failed: " + e);
			ChangeUsernameActivity.getHandler(context).post(new UsernameResultRunnable(this,
					context.getString(R.string.str_f), null));
		}
	}
}
