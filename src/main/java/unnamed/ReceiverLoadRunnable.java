/*
 * Fetches the user's receiver addresses on a worker thread, opens the address-management screen
 * with them for ActionLauncher.REQUEST_CODE, and then closes the progress dialog that
 * AddressSelectClickListener showed. If the fetch or the launch throws, the error is only logged
 * and the dialog is still closed.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

final class ReceiverLoadRunnable implements Runnable {
	private AddressSelectClickListener parent;

	ReceiverLoadRunnable(AddressSelectClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			ReceiverAddress receiverAddress = ApiClient.getReceiverAddresses(
					WeShopOrderSubmitView.getActivity(parent.orderView));
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(parent.orderView), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.type = ActionLauncher.ADDRESS_MANAGE;
			intent.putExtra("ReceiverInfo", receiverAddress);
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getActivity(parent.orderView).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
			WeShopOrderSubmitView.getProgressDialog(parent.orderView).dismiss();
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopOrderSubmitView.getProgressDialog(parent.orderView).dismiss();
		}
	}

}
