/*
 * Hands the form display to the UI thread: when posted, it calls showForm on the ActionView it was
 * given.
 */
package unnamed;

import cn.ralrotra.client3198490.view.ActionView;

/**
 * Posted when the action has answered with its form: the form is shown.
 */
public final class ActionFormRunnable implements Runnable {
	private ActionView actionView;

	public ActionFormRunnable(ActionView actionView) {
		this.actionView = actionView;
	}

	@Override
	public final void run() {
		actionView.showForm();
	}
}
