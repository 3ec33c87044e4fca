/*
 * Runnable that builds and shows an alert with the app icon, the app name as title and the
 * registration status message. Its OK button has no listener, so it only closes the alert.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.R;

/**
 * Shows why the device's registration failed.
 */
final class RegisterFailRunnable implements Runnable {
	private RegisterTask task;

	RegisterFailRunnable(RegisterTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.task.context)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.app_name)
				.setMessage(this.task.result.status.message)
				.setPositiveButton(R.string.cn_ok, null)
				.show();
	}
}
