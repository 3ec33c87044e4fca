/*
 * Runs on the UI thread when the update check answers without success, and shows the server's own
 * message together with its status object.
 */
package unnamed;

/**
 * The server has no update for the app: its message is shown.
 */
final class UpdateFailedRunnable implements Runnable {
	private UpdateCheckTask parent;
	private UpdateResult result;

	UpdateFailedRunnable(UpdateCheckTask task, UpdateResult result) {
		this.parent = task;
		this.result = result;
	}

	@Override
	public final void run() {
		ActionLauncher.showError(this.parent.parent.holder.activity, this.result.status.message, this.result.status);
	}
}
