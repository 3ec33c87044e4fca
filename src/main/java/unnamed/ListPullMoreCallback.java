/*
 * Refresh listener bound to one CListView; each trigger calls loadMore with the list's own
 * activity.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListView;

public final class ListPullMoreCallback implements RefreshListener {
	private CListView listView;

	public ListPullMoreCallback(CListView cListView) {
		this.listView = cListView;
	}

	/**
	 * Pulling the list down loads its next page into it.
	 */
	@Override
	public final void onTrigger() {
		CListView.loadMore(this.listView, CListView.getActivity(this.listView));
	}
}
