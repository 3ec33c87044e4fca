/*
 * Calls loadMore once the last row is visible: with 10 rows, a first visible row of 4 and 6
 * visible rows give 10, which reaches the total. Every such scroll calls again, and an empty list
 * never does.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Reaching the end of a user's home page list pages in the shown tab's next page.
 */
public final class PersonalCenterScrollCallback implements ScrollCallback {
	private WeShopPersonalCenterView view;

	public PersonalCenterScrollCallback(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			this.view.loadMore();
		}
	}
}
