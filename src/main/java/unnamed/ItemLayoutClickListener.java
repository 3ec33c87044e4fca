/*
 * Click listener that opens the detail of a cart item by building an ITEM_DETAIL action whose
 * parameter carries the item id.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopCartView;

/**
 * A cart item's picture and texts: open the item's detail; the cart loads again on return.
 */
final class ItemLayoutClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private CartItem item;
	private int position;

	ItemLayoutClickListener(CartAdapter adapter, CartItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.type = ActionLauncher.ITEM_DETAIL;
		action.title = item.title;
		// For item 42 the parameter is "&ItemId=42".
		action.actionParam = "&ItemId=" + item.itemId;
		// Set before opening, so the flag is already there when the cart view shows again.
		WeShopCartView.setNeedRefresh(adapter.cartView, true);
		ActionLauncher.open(adapter.activity, action, null);
	}
}
