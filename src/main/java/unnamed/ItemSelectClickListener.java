/*
 * Click listener that flips a cart item's selected flag and only then calls the cart view's
 * updateSelection, so it sees the new value.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopCartView;

/**
 * Chooses a cart item, or leaves it out when it was chosen.
 */
final class ItemSelectClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private CartItem item;

	ItemSelectClickListener(CartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		item.selected = !item.selected;
		WeShopCartView.updateSelection(adapter.cartView);
	}
}
