/*
 * Forwards a tap on the submit view's coupon line to WeShopOrderSubmitView.showCoupons; it holds
 * no state beyond that view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * A tap on the coupon line lists the coupons and the points to choose from.
 */
public final class OrderCouponClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView view;

	public OrderCouponClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		this.view.showCoupons();
	}
}
