/*
 * Handles a tap on the address list's add button by opening BaseActivity for a result. The intent
 * carries an ActionItem of type ADDRESS_ADD, with IsModify and IsFirst both false. The result
 * comes back under ActionLauncher.REQUEST_CODE.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener implements View.OnClickListener {
	private AddressListSetupTask setupTask;

	AddAddressClickListener(AddressListSetupTask setupTask) {
		this.setupTask = setupTask;
	}

	@Override
	public final void onClick(View view) {
		// The loading dialog is shown only around the launch call and is dismissed as soon as
		// startActivityForResult returns.
		WeShopReceiverAddressMgtView.getLoadingDialog(setupTask.mgtView).show();
		Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(setupTask.mgtView), BaseActivity.class);
		ActionItem item = new ActionItem();
		item.type = ActionLauncher.ADDRESS_ADD;
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", item);
		WeShopReceiverAddressMgtView.getActivity(setupTask.mgtView).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
		WeShopReceiverAddressMgtView.getLoadingDialog(setupTask.mgtView).dismiss();
	}
}
