/*
 * Shows the failure message carried in a city list response. CityListLoader posts it to the view's
 * handler, so the message is shown from the handler's thread rather than from the loader's worker
 * thread.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressAddView;

final class CityListResultRunnable implements Runnable {
	private CityListLoader loader;
	private CityListResponse result;

	CityListResultRunnable(CityListLoader loader, CityListResponse result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(
				this.loader.listener.view,
				WeShopReceiverAddressAddView.getActivity(this.loader.listener.view),
				this.result.result.message);
	}
}
