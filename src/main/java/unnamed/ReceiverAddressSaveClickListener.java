/*
 * Checks the add-address form in a fixed order and, once every check passes, fills the view's
 * receiver info and starts ReceiverAddressSaveTask on a new thread. Each failed check shows one
 * toast and stops there. Fields accepted before the failing check are already written to the
 * receiver info.
 */
package unnamed;

import cn.ralrotra.client3198490.R;
import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressSaveClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public ReceiverAddressSaveClickListener(final WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		// A region id of 0 counts as not picked. All three ids, which
		// ReceiverAddressCityResultListener sets, must be non-zero before any text field is
		// checked.
		if (WeShopReceiverAddressAddView.getReceiverInfo(this.view).province == 0
				|| WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId == 0
				|| WeShopReceiverAddressAddView.getReceiverInfo(this.view).areaId == 0) {
			Toast.makeText(
					WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.personal_center_edit_bill_address_null_toast_message,
					Toast.LENGTH_SHORT).show();
		} else if (WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().length() == 0) {
			Toast.makeText(
					WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.personal_center_edit_bill_address_other_toast_message,
					Toast.LENGTH_SHORT).show();
		} else {
			// The address is stored before the name is checked, so a later failure leaves it on
			// the receiver info. Only an empty length fails the check, so text made only of spaces
			// passes.
			WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressEdit(this.view).getText()
					.toString();
			if (WeShopReceiverAddressAddView.getNameEdit(this.view).getText().length() == 0) {
				Toast.makeText(
						WeShopReceiverAddressAddView.getActivity(this.view),
						R.string.personal_center_edit_bill_address_name_toast_message,
						Toast.LENGTH_SHORT).show();
			} else {
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).name = WeShopReceiverAddressAddView.getNameEdit(this.view)
						.getText()
						.toString();
				if (WeShopReceiverAddressAddView.getPhoneEdit(this.view).getText().length() == 0) {
					Toast.makeText(
							WeShopReceiverAddressAddView.getActivity(this.view),
							R.string.personal_center_edit_bill_address_phone_toast_message,
							Toast.LENGTH_SHORT).show();
				} else {
					WeShopReceiverAddressAddView.getReceiverInfo(this.view).phone = WeShopReceiverAddressAddView.getPhoneEdit(this.view)
							.getText()
							.toString();
					if (WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().length() == 0) {
						Toast.makeText(
								WeShopReceiverAddressAddView.getActivity(this.view),
								R.string.personal_center_edit_bill_address_postcode_toast_message,
								Toast.LENGTH_SHORT).show();
					} else {
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(this.view)
								.getText()
								.toString();
						// The region labels and the address are joined with single spaces. For
						// example, labels "A", "B" and "C" with the address "No. 5" give "A B C
						// No. 5".
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).detailAddress = WeShopReceiverAddressAddView
								.getProvinceText(this.view).getText()
								+ " "
								+ WeShopReceiverAddressAddView.getCityText(this.view).getText()
								+ " "
								+ WeShopReceiverAddressAddView.getDistrictText(this.view).getText()
								+ " "
								+ WeShopReceiverAddressAddView.getReceiverInfo(this.view).address;
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.view);
						// The dialog is shown here and dismissed by ReceiverAddressSaveTask when
						// it ends.
						this.view.progressDialog.show();
						// The task reaches the view through this listener, so the listener itself
						// is passed to it.
						new Thread(new ReceiverAddressSaveTask(this)).start();
					}
				}
			}
		}
	}
}
