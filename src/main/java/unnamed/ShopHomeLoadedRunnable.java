/*
 * Clears the view's loading flag on the UI thread. ShopHomeLoadRunnable posts this after its
 * search task returns.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

/**
 * A load of the shop's items has ended: another may start.
 */
final class ShopHomeLoadedRunnable implements Runnable {
	private WeShopShopHomeView view;

	ShopHomeLoadedRunnable(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.setLoading(this.view, false);
	}
}
