/*
 * Uses the header row's own selected flag to decide, then sets every cart row with the same
 * groupId, the header included, to the opposite value. It then has the cart view update its
 * selection.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopCartView;

/**
 * The select image of a seller's header row: chooses all his items, or none when all were chosen.
 */
final class GroupCheckClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private int position;

	GroupCheckClickListener(CartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		CartItem header = adapter.items.get(position);
		// The header's state decides for the whole group. For example, if the header is selected
		// but one of its items is not, every row of the group becomes unselected.
		boolean selected = !header.selected;
		for (CartItem item : adapter.items) {
			if (item.groupId == header.groupId) {
				item.selected = selected;
			}
		}
		WeShopCartView.updateSelection(adapter.cartView);
	}
}
