package unnamed;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressAddView;

/**
 * Posts the message runnable to the same handler again, so the message shows one handler turn later.
 */
final class CityListErrorRunnable implements Runnable {
	final CityListLoader loader;

	CityListErrorRunnable(CityListLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.getHandler(this.loader.listener.view).post(new CityListErrorMessageRunnable(this));
	}
}
