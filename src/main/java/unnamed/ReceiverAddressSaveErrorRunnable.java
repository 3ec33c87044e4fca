/*
 * When adding an address fails, ReceiverAddressSaveTask posts this to the view's handler. It shows
 * the message from the save result through the view's showMessage.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressAddView;

final class ReceiverAddressSaveErrorRunnable implements Runnable {
	private ReceiverAddressSaveTask task;
	private ReceiverAddressSaveResult result;

	ReceiverAddressSaveErrorRunnable(ReceiverAddressSaveTask task, ReceiverAddressSaveResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(
				this.task.listener.view,
				WeShopReceiverAddressAddView.getActivity(this.task.listener.view),
				this.result.result.message);
	}
}
