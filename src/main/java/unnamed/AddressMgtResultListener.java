package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressMgtView;

/**
 * Asks the management view to reload its addresses after an activity started with
 * ActionLauncher.REQUEST_CODE returns result code 10003; other codes are ignored and data is never
 * read.
 */
public final class AddressMgtResultListener implements ActivityResultListener {
	private WeShopReceiverAddressMgtView mgtView;

	public AddressMgtResultListener(WeShopReceiverAddressMgtView view) {
		mgtView = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ActionLauncher.REQUEST_CODE && resultCode == 10003) {
			WeShopReceiverAddressMgtView.reloadAddresses(mgtView);
		}

	}
}
