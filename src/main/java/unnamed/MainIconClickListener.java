/*
 * MainIconLoadTask.onPostExecute attaches it to the task's image view in display mode 0 only, and
 * it reads that task's items and activity when clicked rather than copying them.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.main;

/**
 * 后加控件的动作
 * 
 */
final class MainIconClickListener implements View.OnClickListener {

	MainIconClickListener(MainIconLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	private MainIconLoadTask loadTask;

	@Override
	public final void onClick(View v) {
		// Launches the first item only, and an empty list does nothing. It also cancels the
		// pending fade and hides the bar.
		if (this.loadTask.items.size() > 0) {
			ActionLauncher.launch(this.loadTask.activity, (ActionItem) this.loadTask.items.get(0), null);
			main.getHandler().removeCallbacks(
					main.getFadeOutRunnable(this.loadTask.activity));
			main.getActionBarView(this.loadTask.activity)
					.setVisibility(View.GONE);
		}
	}
}
