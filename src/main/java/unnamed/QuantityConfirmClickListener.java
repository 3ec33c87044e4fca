/*
 * Confirms the quantity dialog, which always closes. A price query starts only when the count
 * changed and a positive receiver id is set. Otherwise buyCount keeps its old value, because only
 * PriceResultRunnable commits the new count.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

final class QuantityConfirmClickListener implements View.OnClickListener {
	final QuantityDialogClickListener parent;

	QuantityConfirmClickListener(QuantityDialogClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getCountDialog(parent.orderView).dismiss();
		// 数量可修改，先获取价格，有刷新
		if (WeShopOrderSubmitView.isCountChanged(parent.orderView)
				&& WeShopOrderSubmitView.getReceiverId(parent.orderView) != 0
				&& WeShopOrderSubmitView.getReceiverId(parent.orderView) > 0) {
			new Thread(new PriceQueryRunnable(this)).start();
		}
	}
	
}
