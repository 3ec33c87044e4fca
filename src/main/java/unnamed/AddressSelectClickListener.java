/*
 * Handles a tap on the order form's address area. A progress dialog appears first. A user with no
 * saved address goes straight to the add-address screen. A user who has addresses gets them loaded
 * by ReceiverLoadRunnable on a background thread before the manage screen opens. Both paths start
 * their screen for ActionLauncher.REQUEST_CODE.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopOrderSubmitView;

public final class AddressSelectClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView orderView;

	public AddressSelectClickListener(WeShopOrderSubmitView orderView) {
		super();
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getProgressDialog(orderView).show();
		if (!WeShopOrderSubmitView.getOrderInfo(orderView).hasAddress) {
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(orderView),
					BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.type = ActionLauncher.ADDRESS_ADD;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getActivity(orderView).startActivityForResult(
					intent, ActionLauncher.REQUEST_CODE);
			WeShopOrderSubmitView.getProgressDialog(orderView).dismiss();
		} else {
			// The dialog stays open here because ReceiverLoadRunnable dismisses it on both its
			// success and failure paths.
			new Thread(new ReceiverLoadRunnable(this)).start();
		}
	}

	
}
