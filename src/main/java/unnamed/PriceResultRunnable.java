/*
 * Applies a price-query result on the handler's thread. It stores the result and records the
 * points deduction and the freight as numbers. Only if the quantity was changed does it recompute
 * the total and commit the new count to the buy item and its label. A refused query only shows the
 * server's message.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

final class PriceResultRunnable implements Runnable {
	private PriceQueryRunnable parent;
	private PriceQueryResult result;
	
	PriceResultRunnable(PriceQueryRunnable parent, PriceQueryResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		if (result.status.success) { // 请求成功
			WeShopOrderSubmitView.setPriceResult(parent.parent.parent.orderView, result);

			
			// No deduction applies unless points are positive and money carries a non-empty value;
			// otherwise 0.0 is stored.
			if (result.score.points > 0 && result.score.money != null
					&& result.score.money.value != null
					&& !result.score.money.value.equals("")) {
				WeShopOrderSubmitView.setScoreDeduction(parent.parent.parent.orderView, Double.parseDouble(result.score.money.value));
			} else {
				WeShopOrderSubmitView.setScoreDeduction(parent.parent.parent.orderView, 0.0);
			}
			
			if (result.freight != null && result.freight.fee != null
					&& !result.freight.fee.value.equals("")) {
				WeShopOrderSubmitView.setFreight(parent.parent.parent.orderView,
						Double.parseDouble(result.freight.fee.value));
			} else {
				WeShopOrderSubmitView.setFreight(parent.parent.parent.orderView, 0.0);
			}
			
			// 更新价格
			if (WeShopOrderSubmitView.isCountChanged(parent.parent.parent.orderView)) {
				// Clearing the flag first stops a second result for the same change from
				// reapplying it. The total is unit price times new count, minus deduction, plus
				// freight. For example, price 12.50, count 3, deduction 2.00 and freight 5.00 give
				// 37.50 - 2.00 + 5.00 = 40.50.
				WeShopOrderSubmitView.setCountChanged(parent.parent.parent.orderView, false);
				// 修改总价
				WeShopOrderSubmitView.setTotalPrice(parent.parent.parent.orderView,
						Double.parseDouble(WeShopOrderSubmitView.getBuyItem(parent.parent.parent.orderView).price.value)
								* WeShopOrderSubmitView.getNewCount(parent.parent.parent.orderView)
								- WeShopOrderSubmitView.getScoreDeduction(parent.parent.parent.orderView)
								+ WeShopOrderSubmitView.getFreight(parent.parent.parent.orderView));
				
				// The total is formatted with two decimals after the prefix, so 40.5 shows as
				// 40.50.
				WeShopOrderSubmitView.getTotalPriceText(parent.parent.parent.orderView).setText(WeShopOrderSubmitView.getPricePrefix(parent.parent.parent.orderView)
						+ String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(parent.parent.parent.orderView)));
				
				// buyCount takes the new count only here, so the next dialog open starts from the
				// confirmed value.
				WeShopOrderSubmitView.getBuyItem(parent.parent.parent.orderView).buyCount = WeShopOrderSubmitView.getNewCount(parent.parent.parent.orderView);
				WeShopOrderSubmitView.getCountText(parent.parent.parent.orderView).setText(WeShopOrderSubmitView.getNewCount(parent.parent.parent.orderView)
						+ "");
			}
			
		} else { // 请求失败
			WeShopOrderSubmitView.showMessage(parent.parent.parent.orderView, 
					WeShopOrderSubmitView.getActivity(parent.parent.parent.orderView), result.status.message);
		}
	}

}
