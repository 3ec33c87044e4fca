package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * Delegates the second button's click to the order view's handleSecondButton.
 */
public final class OrderSubmitSecondClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView orderView;

	public OrderSubmitSecondClickListener(WeShopOrderSubmitView orderView) {
		super();
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.handleSecondButton(orderView);
	}
	
}
