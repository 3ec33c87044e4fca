/*
 * Runnable built by a ListLoadTask with the exception from a failed fetch. When run, it works on
 * the task's CListFullView.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.CListFullView;

/**
 * Shows a failed fetch of the full list: the loading view goes, and a dialog offers to load the
 * list again.
 */
final class ListLoadErrorRunnable implements Runnable {
	private ListLoadTask task;
	private Exception error;

	ListLoadErrorRunnable(ListLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// Hidden first, so the loading view is gone even when the dialog cannot be shown.
		CListFullView.getLoadingView(task.view).setVisibility(View.GONE);
		try {
			// Retry goes through a ListReloadCallback for the same view, and exit only closes the
			// dialog. Any exception here is swallowed, so run never throws.
			new AlertDialog.Builder(CListFullView.getContext(task.view)).setIcon(R.drawable.icon2)
					.setTitle(R.string.network_error).setMessage(error.getMessage())
					.setPositiveButton(R.string.btn_retry, new TriggerClickListener(new ListReloadCallback(task.view)))
					.setNegativeButton(R.string.btn_exit, null).show();
		} catch (Exception e) {
		}
	}
}
