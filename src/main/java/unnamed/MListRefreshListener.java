/*
 * onTrigger does not load anything itself; it posts a ListRefreshRunnable for the view to the
 * view's handler, so the reload runs later on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client3198490.view.MListView;

/**
 * Pulling the list down: the list is loaded again from page 1, on the view's handler.
 */
public final class MListRefreshListener implements RefreshListener {
	private MListView listView;

	public MListRefreshListener(MListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onTrigger() {
		MListView.getHandler(listView).post(new ListRefreshRunnable(listView));
	}
}
