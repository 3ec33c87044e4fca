/*
 * Starts the options list's update check off the UI thread: every tap spawns a new Thread that
 * runs an UpdateCheckTask holding this listener.
 */
package unnamed;

import android.view.View;

/**
 * The options' update entry: checks for an update on a new thread.
 */
final class OptionUpdateClickListener implements View.OnClickListener {
	final OptionListAdapter holder;

	OptionUpdateClickListener(OptionListAdapter adapter) {
		this.holder = adapter;
	}

	@Override
	public final void onClick(View view) {
		// A fresh thread is started on each tap, so quick repeated taps run several checks side by
		// side.
		new Thread(new UpdateCheckTask(this)).start();
	}
}
