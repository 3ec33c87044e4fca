/*
 * Handles the result of the screen opened with ActionLauncher's request code during order
 * submission. A returned ReceiverInfo switches the order view from its no-receiver state to the
 * filled receiver block and records the receiver's id. A change of area also stores the new area
 * id and starts ReceiverPriceRunnable on a new thread, handing it this listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

public final class SubmitReceiverResultListener implements ActivityResultListener {
	/**
	 * The listener's only state. ReceiverPriceRunnable is given the listener itself, not the view.
	 */
	final WeShopOrderSubmitView orderView;

	public SubmitReceiverResultListener(WeShopOrderSubmitView orderView) {
		super();
		this.orderView = orderView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ActionLauncher.REQUEST_CODE) {
			// Only result codes 10002 and 10003 for request 60234 are handled, and data must be
			// non-null for them. All other results are ignored.
			if (resultCode == 10002 || resultCode == 10003) { 
				// A missing extra yields null, and the result is then dropped without touching the
				// view.
				ReceiverInfo receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
				if (receiverInfo != null) {
					// The receiver block and its three texts are made visible and the placeholder
					// hidden before the texts are filled, so a view that started with no receiver
					// switches state at once.
					WeShopOrderSubmitView.getReceiverLayout(orderView).setVisibility(View.VISIBLE);
					WeShopOrderSubmitView.getReceiverNameText(orderView).setVisibility(View.VISIBLE);
					WeShopOrderSubmitView.getReceiverPhoneText(orderView).setVisibility(View.VISIBLE);
					WeShopOrderSubmitView.getReceiverAddressText(orderView).setVisibility(View.VISIBLE);
					WeShopOrderSubmitView.getNoReceiverView(orderView).setVisibility(View.GONE);
					WeShopOrderSubmitView.getReceiverNameText(orderView).setText(receiverInfo.name); // 联系人
					WeShopOrderSubmitView.getReceiverPhoneText(orderView).setText(receiverInfo.phone); // 联系方式
					WeShopOrderSubmitView.getReceiverAddressText(orderView).setText(receiverInfo.address); // 收货地址
					WeShopOrderSubmitView.setReceiverId(orderView, receiverInfo.id); // 收货地址ID
					
					// Price is queried again only when the area changes; another address in the
					// same area keeps the current freight.
					if (WeShopOrderSubmitView.getAreaId(orderView) != receiverInfo.areaId) {
						// The area is stored before the thread starts, so a later result in the
						// same area compares equal and starts no second query. For example, stored
						// area 5 and receiver area 9 store 9 and query once.
						WeShopOrderSubmitView.setAreaId(orderView, receiverInfo.areaId); // 区域发生改变 获取运费
						new Thread(new ReceiverPriceRunnable(this)).start();
					}																
				}
				
			}
		}

	}

	
}
