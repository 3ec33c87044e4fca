/*
 * Reacts to a choice in the coupon dialog of the buy-now submit view. It reads the chosen
 * OrderCoupon from the view's order info by list position and rewrites the coupon label. It also
 * hides or shows the points input and recomputes the total from the item's price, buy count and
 * freight. Results go back into the view through its static setters for totalPrice and couponId
 * before the dialog closes and the total text is redrawn. The view therefore holds all the state,
 * and this listener keeps only the view and the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * Applies the coupon tapped in the dialog. It updates the label, recomputes totalPrice and records
 * couponId, then closes the dialog and redraws the total.
 */
public final class OrderCouponItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * The submit view whose order info, buy item, freight and total this listener reads and
	 * writes.
	 */
	private WeShopOrderSubmitView orderView;
	/**
	 * The dialog the list sits in, closed after every pick.
	 */
	private Dialog couponDialog;

	public OrderCouponItemClickListener(WeShopOrderSubmitView orderView, Dialog couponDialog) {
		super();
		this.orderView = orderView;
		this.couponDialog = couponDialog;
	}

	/**
	 * position indexes getOrderInfo(orderView).coupons directly, so the dialog must list that
	 * ArrayList in the same order. Every branch recomputes the total from price × buyCount plus
	 * freight instead of adjusting the current total, so picking coupons one after another never
	 * stacks deductions.
	 */
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Type 1 deducts amount only above minAmount, type 3 deducts it unconditionally, and type
		// 0 switches to points. Price and amount strings must parse as doubles, or
		// NumberFormatException escapes the handler.
		if (WeShopOrderSubmitView.getOrderInfo(orderView).coupons
				.get(position).type == 1) {
			// The label is the coupon's raw amount string followed by the order_submit_coupon_dis
			// text.
			WeShopOrderSubmitView.getCouponText(orderView)
					.setText(
							WeShopOrderSubmitView.getOrderInfo(orderView).coupons
									.get(position).amount.value
									+ WeShopOrderSubmitView.getActivity(orderView).getResources().getString(R.string.order_submit_coupon_dis));
			// 重置积分使用
			WeShopOrderSubmitView.getScoreInput(orderView)
					.setVisibility(View.GONE);
			// The comparison is strict, so a subtotal equal to minAmount gets no deduction.
			// Example: price 10, count 3, minAmount 30 and freight 5 give 35.
			if (Double.parseDouble(WeShopOrderSubmitView.getBuyItem(orderView).price.value) * WeShopOrderSubmitView.getBuyItem(orderView).buyCount  > Double
					.parseDouble(WeShopOrderSubmitView.getOrderInfo(orderView).coupons
							.get(position).minAmount.value)) {	// 购物车>卡券使用条件
				// Subtotal minus amount plus freight; for example, price 10, count 4, minAmount
				// 30, amount 5 and freight 5 give 40 − 5 + 5 = 40.
				WeShopOrderSubmitView.setTotalPrice(orderView, Double.parseDouble(WeShopOrderSubmitView.getBuyItem(orderView).price.value) * WeShopOrderSubmitView.getBuyItem(orderView).buyCount
						- Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(orderView).coupons
								.get(position).amount.value) + WeShopOrderSubmitView.getFreight(orderView));
			} else {
				// Below or at the threshold, the total is just subtotal plus freight, and any
				// earlier points deduction is dropped.
				WeShopOrderSubmitView.setTotalPrice(orderView, Double.parseDouble(WeShopOrderSubmitView.getBuyItem(orderView).price.value) * WeShopOrderSubmitView.getBuyItem(orderView).buyCount + WeShopOrderSubmitView.getFreight(orderView));
			}
			// Set in both branches, so the coupon is chosen even when the minimum was not met.
			WeShopOrderSubmitView.setCouponId(orderView, WeShopOrderSubmitView.getOrderInfo(orderView).coupons
					.get(position).id);
		} else if (WeShopOrderSubmitView.getOrderInfo(orderView).coupons
				.get(position).type == 3) {
			// Same label pattern as type 1, but followed by the order_submit_coupon_money text.
			WeShopOrderSubmitView.getCouponText(orderView)
					.setText(
							WeShopOrderSubmitView.getOrderInfo(orderView).coupons
									.get(position).amount.value
									+ WeShopOrderSubmitView.getActivity(orderView).getResources().getString(R.string.order_submit_coupon_money));
			// 重置积分使用
			WeShopOrderSubmitView.getScoreInput(orderView)
					.setVisibility(View.GONE);
			// Recorded before the total is worked out, since this type has no condition to meet.
			WeShopOrderSubmitView.setCouponId(orderView, WeShopOrderSubmitView.getOrderInfo(orderView).coupons
					.get(position).id);
			// Freight counts in the comparison, so a larger coupon makes the total exactly 0,
			// never negative. Example: amount 50, price 20 × 2 and freight 5 give 0.
			if (Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(orderView).coupons
					.get(position).amount.value) > (Double.parseDouble(WeShopOrderSubmitView.getBuyItem(orderView).price.value) * WeShopOrderSubmitView.getBuyItem(orderView).buyCount + WeShopOrderSubmitView.getFreight(orderView))) {
				WeShopOrderSubmitView.setTotalPrice(orderView, 0.0);
			} else {
				// For example, amount 10, price 20 × 2 and freight 5 give 45 − 10 = 35.
				WeShopOrderSubmitView.setTotalPrice(orderView, Double.parseDouble(WeShopOrderSubmitView.getBuyItem(orderView).price.value) * WeShopOrderSubmitView.getBuyItem(orderView).buyCount
						- Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(orderView).coupons
								.get(position).amount.value) + WeShopOrderSubmitView.getFreight(orderView));
			}
		} else if (WeShopOrderSubmitView.getOrderInfo(orderView).coupons
				.get(position).type == 0) { // 积分
			// Points mode shows only the fixed order_submit_coupon_score text, with no amount.
			WeShopOrderSubmitView.getCouponText(orderView).setText(
					WeShopOrderSubmitView.getActivity(orderView).getResources().getString(R.string.order_submit_coupon_score));
			// The points input, hidden by the coupon branches, is shown again and set up by
			// initScoreInput with the view's activity.
			WeShopOrderSubmitView.getScoreInput(orderView).setVisibility(View.VISIBLE);
			orderView.initScoreInput(orderView.activity,
					WeShopOrderSubmitView.getScoreInput(orderView));
			// Points mode uses the current scoreDeduction. Setting couponId to -1 keeps any coupon
			// out of the submission.
			WeShopOrderSubmitView.setTotalPrice(orderView, Double.parseDouble(WeShopOrderSubmitView.getBuyItem(orderView).price.value) * WeShopOrderSubmitView.getBuyItem(orderView).buyCount
					- WeShopOrderSubmitView.getScoreDeduction(orderView) + WeShopOrderSubmitView.getFreight(orderView));
			WeShopOrderSubmitView.setCouponId(orderView, -1);
			
		}
		// Reached for every type, including values other than 0, 1 and 3 that change nothing
		// above, so the dialog always closes and the total text is redrawn from whatever
		// totalPrice holds.
		couponDialog.dismiss();
		// Rounding to two decimals happens only for display; totalPrice keeps the full double.
		WeShopOrderSubmitView.getTotalPriceText(orderView).setText(WeShopOrderSubmitView.getPricePrefix(orderView)
				+ String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(orderView)));
	}
	
	
}
