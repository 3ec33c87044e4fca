package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

/**
 * A receiver chosen on the address screens becomes the order's receiver; ReceiverResultListener2
 * then shows it.
 */
public final class OrderSubmitReceiverListener implements ActivityResultListener {
	private WeShopOrderSubmitView view;
	private ReceiverResultListener2 receiverListener;

	public OrderSubmitReceiverListener(WeShopOrderSubmitView view, ReceiverResultListener2 receiverListener) {
		this.view = view;
		this.receiverListener = receiverListener;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		OrderSubmitInfo info = WeShopOrderSubmitView.getOrderInfo(this.view);
		if (data != null && data.getSerializableExtra("ReceiverInfo") instanceof ReceiverInfo && info != null) {
			info.receiver = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			info.hasAddress = true;
		}
		this.receiverListener.onActivityResult(requestCode, resultCode, data);
	}
}
