/*
 * Shows a page of a CListView once it has arrived; it is meant to run on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListView;

/**
 * Posted when a page of the list has arrived: the page is shown.
 */
public final class CListPageRunnable implements Runnable {
	private CListView listView;

	public CListPageRunnable(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		CListView.showPage(listView);
	}
}
