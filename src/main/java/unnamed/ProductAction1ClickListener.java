/*
 * Click listener that passes the first entry of the product's action list to ActionLauncher.open,
 * together with the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens a product's first action from the order detail for a result (request code 60234).
 */
public final class ProductAction1ClickListener implements View.OnClickListener {
	final OrderDetailAdapter adapter;
	final OrderProduct product;

	ProductAction1ClickListener(OrderDetailAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	@Override
	public final void onClick(View v) {
		// get(0) throws IndexOutOfBoundsException when the product has no actions, so the product
		// must have at least one.
		ActionLauncher.open(adapter.activity, product.actions.get(0), null);
	}
}
