/*
 * Takes a parsed ShopInfoResult from its parent ShopImageLoadRunnable and puts it onto that
 * parent's detail page.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

/**
 * Shows the shop's full information (logo and name) on the detail page; runs on the UI thread.
 */
final class ShopImageUpdateRunnable implements Runnable {
	private ShopImageLoadRunnable parent;
	private ShopInfoResult result;

	ShopImageUpdateRunnable(ShopImageLoadRunnable parent, ShopInfoResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		// When the answer had no Shop object, name and logoUrl are both empty strings here, not
		// null.
		WeShopDetailPageView.showShop(parent.detailView, result.name, result.logoUrl);
	}
}
