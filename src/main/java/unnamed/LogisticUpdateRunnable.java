/*
 * Reaches the view as parent.parent.view from the LogisticFetchRunnable that posted it, and by the
 * status's success flag either hands the info to WeShopLogisticView.showInfo or passes the message
 * and status to ActionLauncher.showError.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopLogisticView;

/**
 * Shows the fetched logistics on the UI thread, or the server's message when it gave none.
 */
final class LogisticUpdateRunnable implements Runnable {
	private final LogisticFetchRunnable parent;
	private final LogisticInfo info;

	LogisticUpdateRunnable(LogisticFetchRunnable parent, LogisticInfo info) {
		this.parent = parent;
		this.info = info;
	}

	@Override
	public final void run() {
		if (info.status.success) {
			WeShopLogisticView.showInfo(parent.parent.view, info);
		} else {
			ActionLauncher.showError(WeShopLogisticView.getActivity(parent.parent.view), info.status.message, info.status);
		}
	}
}
