/*
 * Reloads the order list from its first page when a returning screen reports result code 60235.
 * The list is emptied and the adapter notified before the page index resets and a loader thread
 * starts.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopMyOrderView;

public final class OrderListResultListener implements ActivityResultListener {
	private WeShopMyOrderView orderView;

	public OrderListResultListener(WeShopMyOrderView orderView) {
		super();
		this.orderView = orderView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 60235) {
			WeShopMyOrderView.getOrderList(orderView).clear();
			WeShopMyOrderView.getAdapter(orderView).notifyDataSetChanged();
			WeShopMyOrderView.setPageIndex(orderView, 1);
			new Thread(WeShopMyOrderView.getLoadRunnable(orderView)).start();
		}
	}

}
