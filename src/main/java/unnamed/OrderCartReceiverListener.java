/*
 * Receives the result of the address screens for a cart order. It stores a returned ReceiverInfo
 * in the view's OrderCartData, then always forwards the same result to the wrapped
 * ReceiverResultListener, which shows it.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopOrderCartView;

/**
 * A receiver chosen on the address screens becomes the order's receiver; ReceiverResultListener
 * then shows it.
 */
public final class OrderCartReceiverListener implements ActivityResultListener {
	private WeShopOrderCartView view;
	private ReceiverResultListener receiverListener;

	public OrderCartReceiverListener(WeShopOrderCartView view, ReceiverResultListener receiverListener) {
		this.view = view;
		this.receiverListener = receiverListener;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// May be null if the order has not been loaded, in which case nothing is stored.
		OrderCartData cartData = WeShopOrderCartView.getCartData(this.view);
		// The instanceof test also rules out a missing extra, so only a real ReceiverInfo replaces
		// the receiver.
		if (data != null && data.getSerializableExtra("ReceiverInfo") instanceof ReceiverInfo && cartData != null) {
			cartData.receiver = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			// A chosen receiver proves the user now has an address, so the flag is set along with
			// it.
			cartData.hasAddress = true;
		}
		// Forwarded on every result, including cancels and results without a receiver, so the
		// delegate decides what to show.
		this.receiverListener.onActivityResult(requestCode, resultCode, data);
	}
}
