/*
 * Takes the city selection screen's result and copies up to three picked regions into the
 * add-address view. Index 0 fills the province text and id, index 1 the city and index 2 the
 * district. Only ActionLauncher.REQUEST_CODE together with result code 10000 is handled, and any
 * other result is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressCityResultListener implements ActivityResultListener {
	private WeShopReceiverAddressAddView view;

	public ReceiverAddressCityResultListener(final WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ActionLauncher.REQUEST_CODE && resultCode == 10000) {
			// The returned list replaces the stored one before it is read. A list with one entry
			// sets only the province, and the city and district keep whatever values they held
			// before.
			WeShopReceiverAddressAddView.setCities(this.view, data.getParcelableArrayListExtra("preCity"));
			if (WeShopReceiverAddressAddView.getCities(this.view) != null && WeShopReceiverAddressAddView.getCities(this.view).size() > 0) {
				WeShopReceiverAddressAddView.getProvinceText(this.view).setText(WeShopReceiverAddressAddView.getCities(this.view).get(0).name);
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).province = WeShopReceiverAddressAddView.getCities(this.view).get(0).id;
				if (WeShopReceiverAddressAddView.getCities(this.view).size() > 1) {
					WeShopReceiverAddressAddView.getCityText(this.view).setText(WeShopReceiverAddressAddView.getCities(this.view).get(1).name);
					WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = WeShopReceiverAddressAddView.getCities(this.view).get(1).id;
					if (WeShopReceiverAddressAddView.getCities(this.view).size() > 2) {
						WeShopReceiverAddressAddView.getDistrictText(this.view).setText(WeShopReceiverAddressAddView.getCities(this.view).get(2).name);
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).areaId = WeShopReceiverAddressAddView.getCities(this.view).get(2).id;
					}
				}
			}
		}
	}
}
