/*
 * Opens the address editor for the shown receiver. An intent for BaseActivity carries IsModify set
 * to true, the receiver info and an ADDRESS_EDIT action item, and is started for a result with
 * ActionLauncher.REQUEST_CODE. The view's dialog is shown before the launch and dismissed right
 * after startActivityForResult returns.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressEditClickListener implements View.OnClickListener {
	private WeShopReceiverAddressDetailView view;

	public ReceiverAddressEditClickListener(final WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		WeShopReceiverAddressDetailView.getDialog(this.view).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionLauncher.ADDRESS_EDIT;
		intent.putExtra("ActionItem", actionItem);
		WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
		WeShopReceiverAddressDetailView.getDialog(this.view).dismiss();
	}
}
