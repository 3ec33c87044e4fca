/*
 * Click listener that passes the second entry of the product's action list to ActionLauncher.open,
 * together with the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens a product's second action from the order detail for a result (request code 60234).
 */
public final class ProductAction2ClickListener implements View.OnClickListener {
	final OrderDetailAdapter adapter;
	final OrderProduct product;

	ProductAction2ClickListener(OrderDetailAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	@Override
	public final void onClick(View v) {
		// get(1) throws IndexOutOfBoundsException unless the product has at least two actions.
		ActionLauncher.open(adapter.activity, product.actions.get(1), null);
	}
}
