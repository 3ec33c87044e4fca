/*
 * Fetches the cart order on a background thread through ApiClient.loadOrderCart and always hands
 * the result, null on failure, to OrderCartResultRunnable on the view's handler. The receiver
 * listener is only carried through, so that the result runnable can give it to the view.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopOrderCartView;

/**
 * Loads the order of the chosen cart entries on its own thread; OrderCartResultRunnable shows it
 * on the view's handler.
 */
public final class OrderCartLoadTask implements Runnable {
	final WeShopOrderCartView view;
	final ReceiverResultListener receiverListener;
	private ActionItem actionItem;

	public OrderCartLoadTask(WeShopOrderCartView view, ActionItem actionItem, ReceiverResultListener receiverListener) {
		this.view = view;
		this.actionItem = actionItem;
		this.receiverListener = receiverListener;
	}

	@Override
	public final void run() {
		// Stays null if the call throws, and the result runnable treats null as a network failure.
		OrderCartData data = null;
		try {
			data = ApiClient.loadOrderCart(WeShopOrderCartView.getActivity(this.view), this.actionItem.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Posted whether or not loading succeeded, so the result runnable always runs and
		// dismisses the progress dialog.
		WeShopOrderCartView.getHandler(this.view).post(new OrderCartResultRunnable(this, data));
	}
}
