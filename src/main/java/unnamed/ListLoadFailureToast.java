/*
 * Runnable that briefly toasts the status message of the MListView's current result, read when it
 * runs rather than when it is posted.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.view.MListView;

/**
 * Shows the status message of a failed load; posted only when status.success is false.
 */
final class ListLoadFailureToast implements Runnable {
	ListLoadFailureToast(MListLoadTask task) {
		this.task=task;
	}

	private MListLoadTask task;

	public void run() {
		Toast.makeText(MListView.getActivity(task.listView),
				MListView.getResult(task.listView).status.message, Toast.LENGTH_SHORT).show();
	}
}
