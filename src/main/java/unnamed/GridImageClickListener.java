/*
 * Created per cell with that cell's ContentItem. A tap launches the item's default action through
 * the adapter's activity, and an item without a default action ignores the tap.
 */
package unnamed;

import android.view.View;

/**
 * Opens the item whose cell was tapped in the grid.
 */
final class GridImageClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private ContentItem item;

	GridImageClickListener(GridImageAdapter adapter, ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.defaultAction() != null) {
			ActionLauncher.launch(adapter.activity, item.defaultAction(), null);
		}
	}
}
