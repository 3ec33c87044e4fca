/*
 * Callback bound to one CListView that forwards the list's result to its activity whenever it
 * fires.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListView;

public final class ListPageUpdateCallback implements Callback {
	private CListView listView;

	public ListPageUpdateCallback(CListView cListView) {
		this.listView = cListView;
	}

	/**
	 * Pushes the list's current result to the hosting activity on data change.
	 */
	@Override
	public final void onCallback() {
		CListView.getActivity(this.listView).updatePage(CListView.getResult(listView));
	}
}
