/*
 * Handles a click on a row of either the order list or the order detail page. Which constructor
 * built it decides what the click opens: with an OrderGroup it builds an ORDER_DETAIL action, and
 * with an OrderProduct an ITEM_DETAIL action. In both cases the ActionItem is built from scratch
 * here.
 */
package unnamed;

import android.view.View;

/**
 * A row click: an order of the list opens its detail page (for a result, so the list can reload
 * what the page changed); a product of the detail page opens the item.
 */
public final class OrderItemClickListener implements View.OnClickListener {
	private MyOrderAdapter adapter;
	private OrderGroup orderGroup;
	private OrderDetailAdapter detailAdapter;
	private OrderProduct product;

	/**
	 * Used by the order list; detailAdapter and product stay null.
	 */
	OrderItemClickListener(MyOrderAdapter adapter, OrderGroup orderGroup) {
		this.adapter = adapter;
		this.orderGroup = orderGroup;
	}

	/**
	 * Used by the detail page; adapter and orderGroup stay null, which sends onClick to the item
	 * branch.
	 */
	OrderItemClickListener(OrderDetailAdapter detailAdapter, OrderProduct product) {
		this.detailAdapter = detailAdapter;
		this.product = product;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		// The branch is chosen by whether orderGroup was set, not by the view that was clicked.
		if (orderGroup != null) {
			action.type = ActionLauncher.ORDER_DETAIL;
			action.title = orderGroup.title;
			// The order id comes from the first product, e.g. orderId 123 gives "&OID=123"; an
			// order without products throws IndexOutOfBoundsException.
			action.actionParam = "&OID=" + orderGroup.products.get(0).orderId;
			// Order details go through ActionLauncher.open, while products below go through
			// ActionLauncher.launch.
			ActionLauncher.open(adapter.activity, action, null);
		} else {
			action.type = ActionLauncher.ITEM_DETAIL;
			action.title = product.productName;
			// For example, itemId 456 gives "&ItemId=456".
			action.actionParam = "&ItemId=" + product.itemId;
			ActionLauncher.launch(detailAdapter.activity, action, null);
		}
	}
}
