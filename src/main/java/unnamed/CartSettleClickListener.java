/*
 * Cart button that orders the chosen items.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopCartView;

/**
 * The cart's bottom button orders the chosen items.
 */
public final class CartSettleClickListener implements View.OnClickListener {
	private WeShopCartView view;

	public CartSettleClickListener(WeShopCartView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Which items are ordered is decided inside WeShopCartView.order.
		WeShopCartView.order(this.view);
	}
}
