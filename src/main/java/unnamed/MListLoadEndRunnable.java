/*
 * Clears MListView's loading flag; MListLoadRunnable posts it to the view's handler after its task
 * returns, whether the load succeeded or not.
 */
package unnamed;

import cn.ralrotra.client3198490.view.MListView;

/**
 * Posted when a page load is over: another load may start.
 */
final class MListLoadEndRunnable implements Runnable {
	private MListView listView;

	MListLoadEndRunnable(MListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		MListView.setLoading(listView, false);
	}
}
