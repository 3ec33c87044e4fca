/*
 * Runs on a worker thread and queries the price for the pending new count (not buyCount), the
 * selected receiver and the SKU. It posts the result to the view's handler, where
 * PriceResultRunnable applies it. A failed query is only logged and changes nothing.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

final class PriceQueryRunnable implements Runnable {
	final QuantityConfirmClickListener parent;

	PriceQueryRunnable(QuantityConfirmClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			PriceQueryResult priceQueryResult = ApiClient.queryPrice(WeShopOrderSubmitView.getActivity(parent.parent.orderView),
					WeShopOrderSubmitView.getBuyItem(parent.parent.orderView).itemCode,
					WeShopOrderSubmitView.getNewCount(parent.parent.orderView),
					WeShopOrderSubmitView.getReceiverId(parent.parent.orderView),
					WeShopOrderSubmitView.getBuyItem(parent.parent.orderView).skuId);
			
			WeShopOrderSubmitView.getHandler(parent.parent.orderView).post(new PriceResultRunnable(this, priceQueryResult));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
