/*
 * Built with the failing task and its exception and run later: it logs the exception through
 * ApiClient.log, then shows a fixed string resource as a toast on the activity reached through the
 * task's parent chain.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.R;

/**
 * The password change got no answer: the network error is shown.
 */
final class PasswordErrorHandler implements Runnable {
	private ChangePasswordTask parent;
	private Exception exception;

	PasswordErrorHandler(ChangePasswordTask task, Exception e) {
		this.parent = task;
		this.exception = e;
	}

	@Override
	public final void run() {
		ApiClient.log("ChangePasswordTask", "password change failed: " + this.exception);
		Toast.makeText(this.parent.parent.owner.activity, R.string.str_f, Toast.LENGTH_SHORT).show();
	}
}
