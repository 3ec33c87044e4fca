/*
 * Runs on the submit view's handler after OrderInfoLoadTask. It closes the progress dialog, then
 * shows a generic failure, the server's status message, or the loaded order with the task's
 * receiver listener.
 */
package unnamed;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * Shows the order that OrderInfoLoadTask loaded, or why it could not be loaded.
 */
final class OrderInfoResultRunnable implements Runnable {
	private OrderInfoLoadTask task;
	private OrderSubmitInfo info;

	OrderInfoResultRunnable(OrderInfoLoadTask task, OrderSubmitInfo info) {
		this.task = task;
		this.info = info;
	}

	@Override
	public final void run() {
		BaseActivity activity = WeShopOrderSubmitView.getActivity(this.task.view);
		// Dismissed before branching, so the dialog closes whatever the outcome.
		WeShopOrderSubmitView.getProgressDialog(this.task.view).dismiss();
		if (this.info == null) {
			// Null means the load threw, so there is no server message to show.
			WeShopOrderSubmitView.showMessage(this.task.view, activity, activity.getString(R.string.str_f));
		} else if (!this.info.status.success) {
			// The server answered but reports failure; its own message is shown.
			WeShopOrderSubmitView.showMessage(this.task.view, activity, this.info.status.message);
		} else {
			// The view gets the data together with the listener that will handle the chosen
			// receiver.
			this.task.view.show(this.info, this.task.receiverListener);
		}
	}
}
