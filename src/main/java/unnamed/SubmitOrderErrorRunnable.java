package unnamed;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * Runs on the view's handler and shows the server's status message for a failed order submission.
 */
final class SubmitOrderErrorRunnable implements Runnable {
	private SubmitOrderRunnable parent;
	private OrderSubmitResult result;
	
	SubmitOrderErrorRunnable(SubmitOrderRunnable parent, OrderSubmitResult result) {
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopOrderSubmitView.showMessage(parent.parent.orderView, 
				WeShopOrderSubmitView.getActivity(parent.parent.orderView), result.status.message);
	}

}
