package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * Delegates the first button's click to the order view's handleFirstButton.
 */
public final class OrderSubmitFirstClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView orderView;

	public OrderSubmitFirstClickListener(WeShopOrderSubmitView orderView) {
		super();
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.handleFirstButton(orderView);
	}
	
}
