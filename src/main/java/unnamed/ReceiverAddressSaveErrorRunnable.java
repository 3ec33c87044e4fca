package unnamed;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressAddView;

/**
 * Shows the message from a failed add response, on the view's handler.
 */
final class ReceiverAddressSaveErrorRunnable implements Runnable {
	private ReceiverAddressSaveTask task;
	private ReceiverAddressSaveResult result;

	ReceiverAddressSaveErrorRunnable(ReceiverAddressSaveTask task2, ReceiverAddressSaveResult result2) {
		this.task = task2;
		this.result = result2;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(
				this.task.listener.view,
				WeShopReceiverAddressAddView.getActivity(this.task.listener.view),
				this.result.result.message);
	}
}
