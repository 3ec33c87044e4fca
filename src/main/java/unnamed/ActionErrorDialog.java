/*
 * Shows an error dialog carrying the failed action's exception message, with retry and exit
 * buttons, and then marks the runner's action view finished.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.view.ActionView;

final class ActionErrorDialog implements Runnable {

	ActionErrorDialog(ActionRunner actionRunner, Exception e) {
		this.runner = actionRunner;
		this.e = e;
	}

	final ActionRunner runner;
	private Exception e;

	@Override
	public final void run() {

		try {

			new AlertDialog.Builder(ActionView.getActivity(this.runner.actionView))
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(this.e.getMessage())
					.setPositiveButton(2131165223,
							new ErrorDialogRetryListener(this))
					.setNegativeButton(2131165225,
							new ErrorDialogExitListener(this))
					.show();

			// This line runs only after the dialog was built and shown. An exception while
			// building it is swallowed below and leaves the view unfinished.
			ActionView.setFinished(this.runner.actionView, true);

		} catch (Exception ex) {
			// ignored
		}
	}
}
