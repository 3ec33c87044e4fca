/*
 * Holds the message given by the task and, when run, shows it unchanged as a short toast on the
 * activity reached through the task's parents.
 */
package unnamed;

import android.widget.Toast;

/**
 * The server answered the password change: its message (done, or what was wrong) is shown.
 */
final class PasswordResultHandler implements Runnable {
	private ChangePasswordTask parent;
	private String message;

	PasswordResultHandler(ChangePasswordTask task, String message) {
		this.parent = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(this.parent.parent.owner.activity, this.message, Toast.LENGTH_SHORT).show();
	}
}
