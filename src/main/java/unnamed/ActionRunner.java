/*
 * Loads the current action of an ActionView through ApiClient and stores the response on the view.
 * It then dismisses the view's progress dialog and either handles success in place or posts a
 * failure or error dialog to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3198490.view.ActionView;

public final class ActionRunner implements Runnable {
	public ActionRunner(ActionView actionView) {
		this.actionView = actionView;
	}

	final ActionView actionView;

	@Override
	public final void run() {
		try {
			ActionView.setResponse(this.actionView, ApiClient.loadAction(ActionView.getActivity(this.actionView),
					ActionView.getCurrentAction(this.actionView).actionId, ActionView.getCurrentAction(this.actionView).actionUrl,
					ActionView.getCurrentAction(this.actionView).actionParam,
					ActionView.getCurrentAction(this.actionView).extraParams, ActionView.getCurrentAction(this.actionView), false));
			ActionView.getProgressDialog(this.actionView).dismiss();

			// A response whose status is not successful posts ActionFailureRunnable to the view's
			// handler. A successful response is handled on whichever thread is running this
			// method.
			if (!(ActionView.getResponse(this.actionView).status.success)) {
				this.actionView.handler.post(new ActionFailureRunnable(this, ActionView.getResponse(this.actionView).status));
			} else {

				ActionView.handleSuccess(this.actionView);

				ActionView.setFinished(this.actionView, true);
			}
		} catch (Exception e) {
			// Any exception, including one thrown by handleSuccess, dismisses the progress dialog
			// and posts ActionErrorDialog. That dialog's retry button can start the action again.
			ActionView.getProgressDialog(this.actionView).dismiss();

			this.actionView.handler.post(new ActionErrorDialog(this, e));
		}
	}
}
