/*
 * Runnable built with a save task and a failed result. It passes the task listener's view, that
 * view's activity and the result's message to showMessage.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressAddView;

/**
 * Shows the message from a failed modify result, on the view's handler.
 */
final class ReceiverAddressModifyErrorRunnable implements Runnable {
	private ReceiverAddressSaveTask task;
	private LoadResult result;
	
	ReceiverAddressModifyErrorRunnable(ReceiverAddressSaveTask task, LoadResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// The view is reached through the task's listener, so the task must still hold that
		// listener when this runs.
		WeShopReceiverAddressAddView.showMessage(
				this.task.listener.view,
				WeShopReceiverAddressAddView.getActivity(this.task.listener.view),
				this.result.message);
	}
}
