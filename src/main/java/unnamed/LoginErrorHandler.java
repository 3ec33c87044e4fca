/*
 * Logs the exception under the LoginTask tag and shows the R.string.str_f toast on the activity
 * reached through the login task's parent and owner.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.R;

/**
 * The login got no answer: the network error is shown.
 */
final class LoginErrorHandler implements Runnable {
	private LoginTask parent;
	private Exception exception;

	LoginErrorHandler(LoginTask loginTask, Exception e) {
		this.parent = loginTask;
		this.exception = e;
	}

	@Override
	public final void run() {
		ApiClient.log("LoginTask", "login failed: " + this.exception);
		Toast.makeText(this.parent.parent.owner.activity, R.string.str_f, Toast.LENGTH_SHORT).show();
	}
}
