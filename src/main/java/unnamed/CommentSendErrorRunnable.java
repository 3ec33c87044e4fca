/*
 * Posted by CommentSendTask when adding the comment threw; run closes the progress dialog first
 * and then shows the exception's message, which getMessage may return as null, through the list
 * view's helper.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

/**
 * Runs on the list's handler and shows why the comment could not be sent.
 */
final class CommentSendErrorRunnable implements Runnable {
	private CommentSendTask parent;
	private Exception error;

	CommentSendErrorRunnable(CommentSendTask task, Exception error) {
		this.parent = task;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.parent.parent.listView).dismiss();
		WeShopCommentListView.showMessage(this.parent.parent.listView, WeShopCommentListView.getHostActivity(this.parent.parent.listView), this.error.getMessage());
	}
}
