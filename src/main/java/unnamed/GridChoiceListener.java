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

	public GridChoiceListener(CListGridView paramCListMapView,
			LoadResult paramLoadResult, Context paramContext,
			CharSequence[] paramArrayOfCharSequence) {
		this.gridView = paramCListMapView;
		this.loadResult = paramLoadResult;
		this.context = paramContext;
		this.items = paramArrayOfCharSequence;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// For example, with 3 actions, positions 0 to 2 launch an action and position 3 reloads,
		// unless refresh is disabled.
		if (paramInt < this.loadResult.actions.size()) {
			ActionLauncher.launch(this.context, (ActionItem) this.loadResult.actions.get(paramInt), null);
		} else if ((paramInt == this.loadResult.actions.size()) && (!this.loadResult.retryDisabled)) {
			new Thread(CListGridView.getLoadTask(this.gridView)).start();
		} else {
			CharSequence[] localItems = this.items;
		}
	}
}
