/*
 * Runnable that refreshes the given list through MListView.refresh, the same call
 * ListRefreshRunnable makes.
 */
package unnamed;

import cn.ralrotra.client3198490.view.MListView;

public final class ListReloadRunnable implements Runnable {
	private MListView listView;
	public ListReloadRunnable(MListView listView) {
		this.listView=listView;
	}

	@Override
	public void run() {
		MListView.refresh(listView);
	}
}
