/*
 * Cart button that chooses every item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopCartView;

/**
 * Chooses every item of the cart, or none when all are chosen already.
 */
public final class CartSelectAllClickListener implements View.OnClickListener {
	private WeShopCartView view;

	public CartSelectAllClickListener(WeShopCartView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// WeShopCartView.selectAll decides whether all items are chosen or all are cleared.
		WeShopCartView.selectAll(this.view);
	}
}
