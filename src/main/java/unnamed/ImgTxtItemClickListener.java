/*
 * Click listener that launches a content item's default action from the adapter's activity; an
 * item without one ignores the tap.
 */
package unnamed;

import android.view.View;

/**
 * Opens the item whose picture was tapped in the image-and-text grid.
 */
final class ImgTxtItemClickListener implements View.OnClickListener {
	private ItemListAdapter adapter;
	private ContentItem item;

	ImgTxtItemClickListener(ItemListAdapter adapter, ContentItem item) {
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
