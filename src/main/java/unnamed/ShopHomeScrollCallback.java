/*
 * Scroll hook that asks the shop home view to load more once the list's end is visible.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

/**
 * Reaching the end of the shop's list pages in its next page.
 */
public final class ShopHomeScrollCallback implements ScrollCallback {
	private WeShopShopHomeView view;

	public ShopHomeScrollCallback(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For first 8, visible 5 and total 13, the sum 13 reaches the total, so loadMore runs. A
		// total of 0 never triggers it.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			WeShopShopHomeView.loadMore(this.view);
		}
	}
}
