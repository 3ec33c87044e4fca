/*
 * Fetches the buy-now order on a background thread through ApiClient.loadOrderInfo and always
 * hands the result, null on failure, to OrderInfoResultRunnable on the submit view's handler. The
 * receiver listener is only carried through to the view.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * Loads the order to submit on its own thread; OrderInfoResultRunnable shows it on the view's
 * handler.
 */
public final class OrderInfoLoadTask implements Runnable {
	final WeShopOrderSubmitView view;
	final SubmitReceiverResultListener receiverListener;
	private ActionItem actionItem;

	public OrderInfoLoadTask(WeShopOrderSubmitView view, ActionItem actionItem, SubmitReceiverResultListener receiverListener) {
		this.view = view;
		this.actionItem = actionItem;
		this.receiverListener = receiverListener;
	}

	@Override
	public final void run() {
		// Stays null when the call throws; the result runnable shows a generic failure for null.
		OrderSubmitInfo info = null;
		try {
			info = ApiClient.loadOrderInfo(WeShopOrderSubmitView.getActivity(this.view), this.actionItem.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Posted in every case, so the progress dialog is always dismissed by the result runnable.
		WeShopOrderSubmitView.getHandler(this.view).post(new OrderInfoResultRunnable(this, info));
	}
}
