/*
 * Fills the address detail view from the ReceiverInfo handed back by an activity launched with
 * ActionLauncher.REQUEST_CODE. Only result code 10001 is handled. The info is first stored on the
 * view, and its fields are then copied into the matching text views.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressDetailView;

public final class AddressDetailResultListener implements ActivityResultListener {
	private WeShopReceiverAddressDetailView addressView;

	public AddressDetailResultListener(WeShopReceiverAddressDetailView view) {
		addressView = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ActionLauncher.REQUEST_CODE && resultCode == 10001) {
			// Requires data to be non-null and to carry a ReceiverInfo under the "ReceiverInfo"
			// key.
			ReceiverInfo receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			WeShopReceiverAddressDetailView.setReceiverInfo(addressView, receiverInfo);
			// The detail address holds province, city, district and street, space-separated
			String[] parts = receiverInfo.detailAddress.split(" ");
			// Parts are read by position 0 to 3, so the detail address must split into at least
			// four pieces or an ArrayIndexOutOfBoundsException is thrown.
			WeShopReceiverAddressDetailView.getProvinceView(addressView).setText(parts[0]);
			WeShopReceiverAddressDetailView.getCityView(addressView).setText(parts[1]);
			WeShopReceiverAddressDetailView.getDistrictView(addressView).setText(parts[2]);
			WeShopReceiverAddressDetailView.getTownView(addressView).setText(parts[3]);
			WeShopReceiverAddressDetailView.getNameView(addressView).setText(receiverInfo.name);
			WeShopReceiverAddressDetailView.getAddressView(addressView).setText(receiverInfo.address);
			WeShopReceiverAddressDetailView.getPhoneView(addressView).setText(receiverInfo.phone);
		}
	}
}
