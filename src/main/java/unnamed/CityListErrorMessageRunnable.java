/*
 * Posted from CityListErrorRunnable, it reaches the address view through
 * errorRunnable.loader.listener.view and shows the fixed city error string in it, with that view's
 * activity as the message context.
 */
package unnamed;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopReceiverAddressAddView;

/**
 * Shows the fixed city error string through the view's message helper when the city list is empty
 * or could not be had.
 */
final class CityListErrorMessageRunnable implements Runnable {
	private CityListErrorRunnable errorRunnable;

	CityListErrorMessageRunnable(CityListErrorRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}

	@Override
	public final void run() {
		// Every link of loader, listener and view must be set when this runs, or the chain throws
		// here.
		WeShopReceiverAddressAddView.showMessage(
				this.errorRunnable.loader.listener.view,
				WeShopReceiverAddressAddView.getActivity(this.errorRunnable.loader.listener.view),
				this.errorRunnable.loader.listener.view.getResources().getString(
						R.string.personal_center_billing_address_city_error));
	}
}
