/*
 * Wires up the address management screen. The add button gets an AddAddressClickListener that
 * reaches mgtView through this task, and the list view gets a new ReceiverAddressAdapter.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressMgtView;

public final class AddressListSetupTask implements Runnable {
	final WeShopReceiverAddressMgtView mgtView;

	public AddressListSetupTask(WeShopReceiverAddressMgtView view) {
		mgtView = view;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressMgtView.getAddButton(mgtView).setOnClickListener(new AddAddressClickListener(this));
		ReceiverAddressAdapter adapter = new ReceiverAddressAdapter(mgtView, WeShopReceiverAddressMgtView.getActivity(mgtView));
		WeShopReceiverAddressMgtView.getListView(mgtView).setAdapter(adapter);
	}

}
