/*
 * Posted back from ReceiverPriceRunnable with a parsed price query, and reaches the order view
 * through parent.parent.orderView. On success it writes the result, deduction, freight and total
 * into that view's state, then updates the total text. A failed status only shows the server's
 * message and keeps the earlier values.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * Runs on the UI thread with the price for a newly chosen receiver: stores it, sets the points
 * deduction and the freight, and shows the total for the count bought.
 */
final class ReceiverPriceResultRunnable implements Runnable {
	private ReceiverPriceRunnable parent;
	private PriceQueryResult result;

	ReceiverPriceResultRunnable(ReceiverPriceRunnable parent, PriceQueryResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopOrderSubmitView orderView = parent.parent.orderView;
		if (!result.status.success) {
			WeShopOrderSubmitView.showMessage(orderView, WeShopOrderSubmitView.getActivity(orderView), result.status.message);
			return;
		}
		WeShopOrderSubmitView.setPriceResult(orderView, result);
		// Points reduce the price only when the point count is positive and the money value is
		// present and non-empty; otherwise the deduction is reset to 0.
		if (result.score.points > 0 && result.score.money != null && !result.score.money.value.equals("")) {
			WeShopOrderSubmitView.setScoreDeduction(orderView, Double.parseDouble(result.score.money.value));
		} else {
			WeShopOrderSubmitView.setScoreDeduction(orderView, 0.0);
		}
		// freight may be null because PriceQueryResult leaves it null when the reply has no
		// freight object.
		if (result.freight != null && result.freight.fee != null && !result.freight.fee.value.equals("")) {
			WeShopOrderSubmitView.setFreight(orderView, Double.parseDouble(result.freight.fee.value));
		} else {
			WeShopOrderSubmitView.setFreight(orderView, 0.0);
		}
		// Example: a price of 12.50 bought 3 times, with a deduction of 2.00 and freight of 8.00,
		// gives 37.50 - 2.00 + 8.00 = 43.50. Any non-numeric value makes parseDouble throw out of
		// run.
		WeShopOrderSubmitView.setTotalPrice(orderView,
				Double.parseDouble(WeShopOrderSubmitView.getBuyItem(orderView).price.value) * WeShopOrderSubmitView.getBuyCount(orderView)
						- WeShopOrderSubmitView.getScoreDeduction(orderView) + WeShopOrderSubmitView.getFreight(orderView));
		WeShopOrderSubmitView.getTotalPriceText(orderView).setText(WeShopOrderSubmitView.getPricePrefix(orderView)
				+ String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(orderView)));
	}
}
