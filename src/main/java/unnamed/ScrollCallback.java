/*
 * Three-argument callback with the same numbers as AbsListView.OnScrollListener's onScroll,
 * without the list view.
 */
package unnamed;

/**
 * Told on every scroll of a list, with the first visible row, the visible row count and the total.
 */
public interface ScrollCallback {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
