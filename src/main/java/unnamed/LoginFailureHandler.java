/*
 * Shows the status message of the server's login response as a short toast on the activity reached
 * through the login task's parent and owner.
 */
package unnamed;

import android.widget.Toast;

/**
 * The server refused the login: its message is shown.
 */
final class LoginFailureHandler implements Runnable {
	private LoginTask parent;
	private LoginResponse response;

	LoginFailureHandler(LoginTask loginTask, LoginResponse response) {
		this.parent = loginTask;
		this.response = response;
	}

	@Override
	public final void run() {
		Toast.makeText(this.parent.parent.owner.activity, this.response.status.message, Toast.LENGTH_SHORT).show();
	}
}
