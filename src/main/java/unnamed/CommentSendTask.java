/*
 * Runs on the send listener's thread: calls ApiClient.addComment with the captured text, the
 * list's current reply user and comment ids and its action's actionParam, then posts the result or
 * error runnable to the list's handler.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

/**
 * Posts the written comment on a worker thread and hands the answer, or the failure, to the
 * list's handler.
 */
final class CommentSendTask implements Runnable {
	final CommentSendClickListener parent;
	/**
	 * Captured at click time, so later edits to the box don't change what is sent, while the reply
	 * ids are read only when run executes.
	 */
	private String text;

	CommentSendTask(CommentSendClickListener listener, String text) {
		this.parent = listener;
		this.text = text;
	}

	@Override
	public final void run() {
		try {
			CommentPostResult entry = ApiClient.addComment(WeShopCommentListView.getHostActivity(this.parent.listView), 0, this.text,
					WeShopCommentListView.getReplyUserId(this.parent.listView), WeShopCommentListView.getReplyCommentId(this.parent.listView), 0, "",
					WeShopCommentListView.getAction(this.parent.listView).actionParam);
			WeShopCommentListView.getHandler(this.parent.listView).post(new CommentSendResultRunnable(this, entry));
		} catch (Exception e) {
			e.printStackTrace();
			WeShopCommentListView.getHandler(this.parent.listView).post(new CommentSendErrorRunnable(this, e));
		}
	}
}
