/*
 * Carries the ActionRunner's failed LoadResult to the UI thread and shows it on the runner's
 * ActionView.
 */
package unnamed;

import cn.ralrotra.client3198490.view.ActionView;

/**
 * Posted only for a non-success status. It shows that result on the UI thread, then marks the view
 * finished.
 */
final class ActionFailureRunnable implements Runnable {
	private ActionRunner runner;
	private LoadResult result;

	ActionFailureRunnable(ActionRunner actionRunner, LoadResult result) {
		this.runner = actionRunner;
		this.result = result;
	}

	@Override
	public final void run() {
		this.runner.actionView.showResult(result);
		// Set after showResult, once the failure is on screen.
		ActionView.setFinished(this.runner.actionView, true);
	}

}
