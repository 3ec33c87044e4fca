/*
 * A RefreshListener that holds one comment list view and, on each trigger, hands it to
 * WeShopCommentListView.refresh.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

/**
 * Pulling the comment list down loads its first page again.
 */
public final class CommentListRefreshListener implements RefreshListener {
	private WeShopCommentListView listView;

	public CommentListRefreshListener(WeShopCommentListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onTrigger() {
		WeShopCommentListView.refresh(this.listView);
	}
}
