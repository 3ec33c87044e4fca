/*
 * Runs on the cart view's handler after OrderCartLoadTask. It closes the progress dialog, then
 * shows either a generic failure, the server's status message, or the loaded order.
 */
package unnamed;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopOrderCartView;

/**
 * Shows the order that OrderCartLoadTask loaded, or why it could not be loaded.
 */
final class OrderCartResultRunnable implements Runnable {
	private OrderCartLoadTask task;
	private OrderCartData data;

	OrderCartResultRunnable(OrderCartLoadTask task, OrderCartData data) {
		this.task = task;
		this.data = data;
	}

	@Override
	public final void run() {
		BaseActivity activity = WeShopOrderCartView.getActivity(this.task.view);
		// Dismissed before branching, so the dialog closes on failure as well as on success.
		WeShopOrderCartView.getProgressDialog(this.task.view).dismiss();
		if (this.data == null) {
			// Null data means the load threw, so the generic str_f text is shown instead of a
			// server message.
			WeShopOrderCartView.showMessage(this.task.view, activity, activity.getString(R.string.str_f));
		} else if (!this.data.status.success) {
			// The server answered, but its status reports failure; its own message is shown.
			WeShopOrderCartView.showMessage(this.task.view, activity, this.data.status.message);
		} else {
			// The receiver listener from the load task goes to the view together with the data.
			this.task.view.show(this.data, this.task.receiverListener);
		}
	}
}
