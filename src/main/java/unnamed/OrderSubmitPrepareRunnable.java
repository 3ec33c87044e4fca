/*
 * Keeps the click listener that created it and reads that listener's view field when it runs.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopOrderCartView;

/**
 * Runs on the UI thread before the submit: drops the parameters of an earlier try, then submits
 * on a thread of its own.
 */
final class OrderSubmitPrepareRunnable implements Runnable {
	final OrderSubmitClickListener listener;

	OrderSubmitPrepareRunnable(OrderSubmitClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// Clearing happens on the calling thread before the new thread exists, so the submit never
		// sees the old parameters.
		WeShopOrderCartView.clearParams(listener.view);
		// OrderSubmitRunnable receives this runnable, and through it the listener.
		new Thread(new OrderSubmitRunnable(this)).start();
	}
}
