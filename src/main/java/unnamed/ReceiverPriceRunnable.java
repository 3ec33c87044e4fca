/*
 * Re-queries the price on a worker thread using the committed buy count, unlike
 * PriceQueryRunnable, which uses the pending count. The current receiver and SKU go with it. The
 * result goes through the view's handler to ReceiverPriceResultRunnable, and failures are only
 * logged.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

final class ReceiverPriceRunnable implements Runnable {
	final SubmitReceiverResultListener parent;

	ReceiverPriceRunnable(SubmitReceiverResultListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			PriceQueryResult priceQueryResult = ApiClient.queryPrice(
					WeShopOrderSubmitView.getActivity(parent.orderView),
					WeShopOrderSubmitView.getBuyItem(parent.orderView).itemCode,
							WeShopOrderSubmitView.getBuyCount(parent.orderView),
							WeShopOrderSubmitView.getReceiverId(parent.orderView),
							WeShopOrderSubmitView.getBuyItem(parent.orderView).skuId);

			WeShopOrderSubmitView.getHandler(parent.orderView).post(new ReceiverPriceResultRunnable(this, priceQueryResult));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
