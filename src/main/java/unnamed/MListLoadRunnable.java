/*
 * Calls the task's run directly on this runnable's thread, so the end runnable is posted only
 * after the fetch and the task's own handler posts have been issued.
 */
package unnamed;

import cn.ralrotra.client3198490.view.MListView;

/**
 * Runs a page load on its own thread; once it is over, the view's handler clears the loading flag.
 */
public final class MListLoadRunnable implements Runnable {
	private MListView listView;
	private MListLoadTask task;

	public MListLoadRunnable(MListView listView, MListLoadTask task) {
		this.listView = listView;
		this.task = task;
	}

	@Override
	public final void run() {
		task.run();
		MListView.getHandler(listView).post(new MListLoadEndRunnable(listView));
	}
}
