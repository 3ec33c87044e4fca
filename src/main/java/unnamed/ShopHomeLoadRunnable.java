/*
 * Pairs a search task with the shop home view: the task runs first, and afterwards the loaded
 * marker is posted back to the UI thread.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

/**
 * Runs a search of the shop's items on its own thread; once its answer is posted, the view may
 * load again.
 */
public final class ShopHomeLoadRunnable implements Runnable {
	private WeShopShopHomeView view;
	private SearchItemsTask task;

	public ShopHomeLoadRunnable(WeShopShopHomeView view, SearchItemsTask task) {
		this.view = view;
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.run();
		// The post happens only after task.run() returns, so the loading flag is cleared once the
		// search has finished.
		WeShopShopHomeView.getUiHandler(this.view).post(new ShopHomeLoadedRunnable(this.view));
	}
}
