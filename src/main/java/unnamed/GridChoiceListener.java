/*
 * Here an action goes through ActionLauncher.launch, not open as in the gallery's listener. A
 * retry wraps the grid's load task in a new Thread each time it is picked, so it never runs on the
 * UI thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.CListGridView;

/**
 * Handles a list dialog whose positions are the result's actions followed by one refresh entry.
 */
public final class GridChoiceListener implements
		DialogInterface.OnClickListener {
	private CharSequence[] items;
	private CListGridView gridView;
	private LoadResult loadResult;
	private Context context;

	public GridChoiceListener(CListGridView gridView,
			LoadResult loadResult, Context context,
			CharSequence[] items) {
		this.gridView = gridView;
		this.loadResult = loadResult;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// For example, with 3 actions, positions 0 to 2 launch an action and position 3 reloads,
		// unless refresh is disabled.
		if (which < this.loadResult.actions.size()) {
			ActionLauncher.launch(this.context, this.loadResult.actions.get(which), null);
		} else if ((which == this.loadResult.actions.size()) && (!this.loadResult.retryDisabled)) {
			new Thread(CListGridView.getLoadTask(this.gridView)).start();
		}
	}
}
