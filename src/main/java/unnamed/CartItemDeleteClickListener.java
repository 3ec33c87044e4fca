/*
 * Handles the delete entry of a cart item by passing the item to the cart view's deleteItem.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopCartView;

/**
 * A cart item's delete entry: removes it from the cart.
 */
final class CartItemDeleteClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private CartItem item;
	private int position;

	CartItemDeleteClickListener(CartAdapter adapter, CartItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// The item object itself is passed, so the deletion follows that item and not the row
		// position.
		WeShopCartView.deleteItem(adapter.cartView, item);
	}
}
