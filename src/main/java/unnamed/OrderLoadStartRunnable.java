/*
 * When run, starts the order view's load runnable on a new background thread.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopMyOrderView;

/**
 * Starts the first load of the orders once the view is attached to the window, so that the
 * load's answer, posted to the view, reaches it.
 */
public final class OrderLoadStartRunnable implements Runnable {
	private WeShopMyOrderView view;

	public OrderLoadStartRunnable(WeShopMyOrderView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Each run starts another thread, so posting this twice loads twice.
		new Thread(WeShopMyOrderView.getLoadRunnable(this.view)).start();
	}
}
