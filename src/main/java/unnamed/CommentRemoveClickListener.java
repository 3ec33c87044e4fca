/*
 * Keeps the adapter, comment and row position given at bind time; each click starts a new thread
 * running CommentRemoveTask, with no progress dialog and no network check.
 */
package unnamed;

import android.view.View;

/**
 * Deletes the user's own comment of a row on a worker thread; the row fades out once the server
 * has removed it.
 */
final class CommentRemoveClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem comment;
	final int position;

	CommentRemoveClickListener(CommentAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new CommentRemoveTask(this)).start();
	}
}
