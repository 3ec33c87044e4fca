/*
 * Click listener that forwards every click, whatever view was clicked, to the static
 * selectPayOnline of the submit view given at construction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * The pay-online button: the order is to be paid online.
 */
public final class OrderSubmitPayOnlineClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView orderView;

	public OrderSubmitPayOnlineClickListener(WeShopOrderSubmitView orderView) {
		super();
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.selectPayOnline(orderView);
	}
	
}
