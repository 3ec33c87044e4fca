package unnamed;

import android.view.View;

/**
 * Opens the product whose card was tapped in the image-and-text grid.
 */
final class ItemClickListener2 implements View.OnClickListener {
	private ItemListAdapter adapter;
	private ContentItem item;

	ItemClickListener2(ItemListAdapter adapter, ContentItem item) {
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
