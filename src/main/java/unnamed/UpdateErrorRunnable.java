/*
 * Runs on the UI thread after UpdateCheckTask fails. It logs the exception under that tag, then
 * shows the fixed str_f text through ActionLauncher.showError.
 */
package unnamed;

import cn.ralrotra.client3198490.R;

/**
 * The update check got no answer: the network error is shown.
 */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask parent;
	private Exception exception;

	UpdateErrorRunnable(UpdateCheckTask task, Exception e) {
		this.parent = task;
		this.exception = e;
	}

	@Override
	public final void run() {
		ApiClient.log("UpdateCheckTask", "update check failed: " + this.exception);
		// The status argument is null because no server answer exists to carry one.
		ActionLauncher.showError(this.parent.parent.holder.activity,
				this.parent.parent.holder.activity.getString(R.string.str_f), null);
	}
}
