package unnamed;

import android.view.View;

/**
 * Opens a product's second action from the order detail for a result (request code 60234).
 */
public final class OrderActionClickListener2 implements View.OnClickListener {
	final OrderDetailAdapter adapter;
	final OrderProduct product;

	OrderActionClickListener2(OrderDetailAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.open(adapter.activity, product.actions.get(1), null);
	}
}
