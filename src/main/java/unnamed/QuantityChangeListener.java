/*
 * Receives each count the range picker reports while the quantity dialog is open. It stores that
 * count as the pending new count and marks the order as changed when the count differs.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

final class QuantityChangeListener implements PriceListener {
	private QuantityDialogClickListener parent;

	QuantityChangeListener(QuantityDialogClickListener parent) {
		this.parent = parent;
	}

	// 回调函数(修改数量)
	@Override
	public final void onCountChanged(int count) {
		if (count != WeShopOrderSubmitView.getNewCount(parent.orderView)) {
			// 数量变了，标记需要刷新
			WeShopOrderSubmitView.setCountChanged(parent.orderView, true);
		}
		WeShopOrderSubmitView.setNewCount(parent.orderView, count);
		// A count above maxCount is still stored; the toast only warns the user.
		if (count > WeShopOrderSubmitView.getBuyItem(parent.orderView).maxCount) {
			Toast.makeText(
					WeShopOrderSubmitView.getActivity(parent.orderView),
					WeShopOrderSubmitView.getActivity(parent.orderView).getString(
							R.string.order_detail_max_buy),
					Toast.LENGTH_SHORT).show();
		}

	}
	
}
