/*
 * Handles a tap on an order's first action button by handing element 0 of that order's actions to
 * ActionLauncher.open with the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens an order's first action for a result (request code 60234): the screen it opens reports a
 * change with result code 60235, which reloads the list.
 */
public final class OrderAction1ClickListener implements View.OnClickListener {
	final MyOrderAdapter adapter;
	final OrderGroup orderGroup;

	OrderAction1ClickListener(MyOrderAdapter adapter, OrderGroup orderGroup) {
		this.adapter = adapter;
		this.orderGroup = orderGroup;
	}

	@Override
	public final void onClick(View v) {
		// Assumes the order has at least one action; an empty actions list throws
		// IndexOutOfBoundsException here.
		ActionLauncher.open(adapter.activity, orderGroup.actions.get(0), null);
	}
}
