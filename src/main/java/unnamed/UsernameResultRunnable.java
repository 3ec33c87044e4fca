/*
 * Runs on the UI thread after a name change. With a null newUsername only the toast shows and the
 * screen stays open.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the answer of the user name change; a changed name is kept as the stored login's user
 * name and the screen closes.
 */
final class UsernameResultRunnable implements Runnable {
	private ChangeUsernameClickListener parent;
	private String message;
	private String newUsername;

	UsernameResultRunnable(ChangeUsernameClickListener listener, String message, String newUsername) {
		this.parent = listener;
		this.message = message;
		this.newUsername = newUsername;
	}

	@Override
	public final void run() {
		Toast.makeText(this.parent.owner.activity, this.message, Toast.LENGTH_SHORT).show();
		if (this.newUsername != null) {
			// Stored before finish, so anything that reads the login preferences afterwards sees
			// the new name.
			this.parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit()
					.putString("username", this.newUsername).commit();
			this.parent.owner.activity.finish();
		}
	}
}
