/*
 * Scroll callback of one CListView that starts the next page once the last row is visible. It
 * relies on the list's page counters, its loading flag and its load task.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.CListView;

/**
 * Starts loading the next page when the list is scrolled to its end.
 */
public final class ListScrollLoadListener implements ScrollCallback {
	private CListView listView;

	public ListScrollLoadListener(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The check passes only when the list has more rows than fit and the last row is visible.
		// For example, 12 + 8 == 20. Storing firstVisibleItem stops repeated callbacks at the same
		// position from loading twice.
		if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount)
				&& (firstVisibleItem != CListView.getLastFirstVisible(listView))) {
			// Recorded even when no load starts, so the same end position cannot trigger again.
			CListView.setLastFirstVisible(listView, firstVisibleItem);
			// Stops at the last page and while a load is already running.
			if ((CListView.getPage(listView) < CListView.getPageCount(listView))
					&& (!CListView.isLoading(listView))) {
				// With clearing off, the new page is appended to the rows already shown.
				CListView.setClearOnLoad(listView, false);
				// Runs on this thread before the load task starts on a new one.
				CListView.prepareNextPage(listView);
				CListView.getFooterView(listView).setVisibility(View.VISIBLE);
				// Each load starts a new thread on the list's own task object.
				new Thread(CListView.getLoadTask(listView)).start();
			}
		}
	}
}
