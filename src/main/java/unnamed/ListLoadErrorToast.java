/*
 * Runnable that shows a load failure's exception message as a short toast on the activity of the
 * load task's list view.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.view.MListView;

final class ListLoadErrorToast implements Runnable {
	ListLoadErrorToast(MListLoadTask task, Exception error) {
		this.task=task;
		this.error=error;
	}

	private MListLoadTask task;
	private Exception error;

	public void run() {
		Toast.makeText(MListView.getActivity(task.listView),
				error.getMessage(), Toast.LENGTH_SHORT)
				.show();
	}
}
