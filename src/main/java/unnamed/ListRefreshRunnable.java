/*
 * Runnable that asks MListView to refresh the given list view, and holds no other state.
 */
package unnamed;

import cn.ralrotra.client3198490.view.MListView;

public final class ListRefreshRunnable implements Runnable {
	private MListView listView;
	public ListRefreshRunnable(MListView listView) {
		this.listView=listView;
	}

	@Override
	public void run() {
		MListView.refresh(listView);
	}
	
}
