/*
 * Click listener that keeps the submit view it was built for and, on every click, whatever view
 * was clicked, calls the view's static selectPayOnDelivery with it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * The pay-on-delivery button: the order is to be paid on delivery.
 */
public final class OrderSubmitPayOnDeliveryClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView orderView;

	public OrderSubmitPayOnDeliveryClickListener(WeShopOrderSubmitView orderView) {
		super();
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.selectPayOnDelivery(orderView);
	}
	
}
