/*
 * Built with the failed ContentLoadTask and its exception; run shows a dialog on the content
 * view's context with the exception message, a retry button wired to ContentRetryListener and an
 * exit button wired to ContentExitListener, both for the same content view.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.R;

/**
 * Posted by ContentLoadTask when a load threw: the error's message with retry and exit.
 */
final class ContentErrorRunnable implements Runnable {
	private ContentLoadTask task;
	private Exception error;

	ContentErrorRunnable(ContentLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(task.contentView.context).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.str_28)
				.setMessage(error.getMessage())
				.setPositiveButton(R.string.btn_retry, new ContentRetryListener(task.contentView))
				.setNegativeButton(R.string.exit, new ContentExitListener(task.contentView)).show();
	}
}
