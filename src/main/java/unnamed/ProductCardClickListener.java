/*
 * Launches the tapped content item's default action with the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the product whose card was tapped in the image-and-text grid.
 */
final class ProductCardClickListener implements View.OnClickListener {
	private ItemListAdapter adapter;
	private ContentItem item;

	ProductCardClickListener(ItemListAdapter adapter, ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// defaultAction() is called twice: once to test for null and once to launch. With no
		// default action the tap does nothing.
		if (item.defaultAction() != null) {
			ActionLauncher.launch(adapter.activity, item.defaultAction(), null);
		}
	}
}
