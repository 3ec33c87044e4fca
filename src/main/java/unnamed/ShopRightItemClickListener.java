/*
 * Click handler for a shop home row's right cell that launches its item's stored action through
 * the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the item in a row's right cell.
 */
final class ShopRightItemClickListener implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private ItemInfo item;

	ShopRightItemClickListener(ShopHomeAdapter adapter, ItemInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, item.action, null);
	}
}
