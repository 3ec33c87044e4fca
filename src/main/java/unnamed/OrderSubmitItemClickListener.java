/*
 * Click listener that reads the submit view's order info on each click and passes its action to
 * ActionLauncher, together with the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * Launches the order's own action from the view's context, with no extra data.
 */
public final class OrderSubmitItemClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView submitView;
	
	public OrderSubmitItemClickListener(final WeShopOrderSubmitView submitView) {
		this.submitView = submitView;
	}

	@Override
	public final void onClick(final View v) {
		// The order info is dereferenced directly, so it must be set on the view before any click.
		ActionLauncher.launch(WeShopOrderSubmitView.getActivity(submitView), WeShopOrderSubmitView.getOrderInfo(submitView).action, null);
	}
}
