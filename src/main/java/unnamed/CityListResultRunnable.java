package unnamed;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressAddView;

/**
 * Runs on the view's handler and shows the server message from a failed city list response.
 */
final class CityListResultRunnable implements Runnable {
	private CityListLoader loader;
	private CityListResponse result;

	CityListResultRunnable(CityListLoader loader2, CityListResponse result2) {
		this.loader = loader2;
		this.result = result2;
	}

	@Override
	public final void run() {
		// Reads result.result.message, so the response's result must be non-null.
		WeShopReceiverAddressAddView.showMessage(
				this.loader.listener.view,
				WeShopReceiverAddressAddView.getActivity(this.loader.listener.view),
				this.result.result.message);
	}
}
