/*
 * Loads the receiver addresses through ApiClient. On success with at least one address, it stores
 * them on the management view and redraws its list. On a failed status it shows an alert with the
 * returned message and a retry button wired to AddressListRetryListener, which holds this task.
 * Any exception is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressMgtView;

public final class AddressListLoadTask implements Runnable {
	private WeShopReceiverAddressMgtView mgtView;

	public AddressListLoadTask(WeShopReceiverAddressMgtView view) {
		mgtView = view;
	}

	@Override
	public final void run() {
		try {
			ReceiverAddress address = ApiClient.getReceiverAddresses(WeShopReceiverAddressMgtView.getActivity(mgtView));
			if (address.status.success) {
				// A successful response with no address leaves the current list data untouched.
				if (address.hasAddress) {
					WeShopReceiverAddressMgtView.setAddressData(mgtView, address);
					WeShopReceiverAddressMgtView.updateList(mgtView);
				}

			} else {
				new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(mgtView))
						.setIcon(2130837672)
						.setTitle(2131165224)
						.setMessage(address.status.message)
						.setNeutralButton(2131165225, new AddressListRetryListener(this))
						.show();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
