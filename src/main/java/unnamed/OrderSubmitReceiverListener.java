/*
 * Wraps a SubmitReceiverResultListener. It first copies a returned receiver onto the view's
 * current order info, then always passes the same result on to the wrapped listener.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * A receiver chosen on the address screens becomes the order's receiver; SubmitReceiverResultListener
 * then shows it.
 */
public final class OrderSubmitReceiverListener implements ActivityResultListener {
	private WeShopOrderSubmitView view;
	private SubmitReceiverResultListener receiverListener;

	public OrderSubmitReceiverListener(WeShopOrderSubmitView view, SubmitReceiverResultListener receiverListener) {
		this.view = view;
		this.receiverListener = receiverListener;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		OrderSubmitInfo info = WeShopOrderSubmitView.getOrderInfo(this.view);
		// The result code is not checked: any intent carrying a ReceiverInfo extra updates the
		// order, while a missing intent, extra or order info leaves it unchanged.
		if (data != null && data.getSerializableExtra("ReceiverInfo") instanceof ReceiverInfo && info != null) {
			info.receiver = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			info.hasAddress = true;
		}
		// Runs after the update and in every case, so the wrapped listener sees the new receiver.
		this.receiverListener.onActivityResult(requestCode, resultCode, data);
	}
}
