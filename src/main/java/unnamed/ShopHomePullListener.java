/*
 * Pull-to-refresh hook for the shop home list.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

/**
 * Pulling the shop's list down loads its items again, through the view's handler.
 */
public final class ShopHomePullListener implements RefreshListener {
	private WeShopShopHomeView view;

	public ShopHomePullListener(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final void onTrigger() {
		// The refresh is posted rather than run inline, so it starts on the view's handler thread
		// after the current callback returns.
		WeShopShopHomeView.getUiHandler(this.view).post(new ShopHomeRefreshTask(this.view));
	}
}
