package unnamed;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * Runs on the view's handler and shows the server's status message for a failed order submission,
 * or the network error when there is no result.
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
				WeShopOrderSubmitView.getActivity(parent.parent.orderView), result == null
						? WeShopOrderSubmitView.getActivity(parent.parent.orderView).getString(R.string.str_f) : result.status.message);
	}

}
