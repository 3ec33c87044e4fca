/*
 * Starts order submission only when the order already has a receiver. The progress dialog is shown
 * and SubmitOrderRunnable, which closes it, runs on a new thread. Without a receiver, a prompt
 * message is shown instead.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView orderView;

	public SubmitOrderClickListener(WeShopOrderSubmitView orderView) {
		super();
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		//提交订单
		if (WeShopOrderSubmitView.getOrderInfo(orderView).receiver != null) {
			WeShopOrderSubmitView.getProgressDialog(orderView).show();
			new Thread(new SubmitOrderRunnable(this)).start();
		} else {
			WeShopOrderSubmitView.showMessage(orderView, WeShopOrderSubmitView.getActivity(orderView), "请填写收货地址！");
		}
	}

	
}
