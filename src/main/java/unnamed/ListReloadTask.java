/*
 * Runnable around CListView.load; the constructor used decides, through fromStart, whether page
 * and clear flag are reset first.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListView;

/**
 * Fetches a page of the list on a worker thread. Made for a cleared list, it starts again from
 * page 1; made by the list itself, it fetches the page the list is on.
 */
public final class ListReloadTask implements Runnable {
	private CListView listView;
	private boolean fromStart;

	public ListReloadTask(ListActivityResultHandler handler) {
		this.listView = handler.listView;
		this.fromStart = true;
	}

	/**
	 * fromStart stays false here, so the page and the clear flag stay as the list set them.
	 */
	public ListReloadTask(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		if (fromStart) {
			// Page 1 together with clearing makes the load replace the old rows instead of
			// appending to them.
			CListView.setPage(listView, 1);
			CListView.setClearOnLoad(listView, true);
		}
		CListView.load(listView);
	}
}
