/*
 * Posted with the parsed post answer; the progress dialog is closed in both branches before
 * result.success is checked.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

/**
 * Runs on the list's handler: a sent comment empties the box and loads the list again; a refused
 * one shows the server's message.
 */
final class CommentSendResultRunnable implements Runnable {
	private CommentSendTask parent;
	/**
	 * CommentPostResult always sets result, so entry.result is never null here.
	 */
	private CommentPostResult entry;

	CommentSendResultRunnable(CommentSendTask task, CommentPostResult entry) {
		this.parent = task;
		this.entry = entry;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.parent.parent.listView).dismiss();
		if (this.entry.result.success) {
			// The box is cleared only on success, so a refused text stays for another try.
			WeShopCommentListView.getCommentEdit(this.parent.parent.listView).setText("");
			Toast.makeText(WeShopCommentListView.getHostActivity(this.parent.parent.listView), this.entry.result.message, Toast.LENGTH_SHORT).show();
			// The reload runs on a new thread through CommentRefreshRunnable, not on this UI
			// thread.
			new Thread(new CommentRefreshRunnable(this.parent.parent.listView)).start();
		} else {
			WeShopCommentListView.showMessage(this.parent.parent.listView, WeShopCommentListView.getHostActivity(this.parent.parent.listView), this.entry.result.message);
		}
	}
}
