/*
 * On any touch of a row's count field, stores the row position and that item's count in the cart
 * view. It returns false so normal touch and click handling still run.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3198490.view.WeShopCartView;

final class CartItemTouchListener implements View.OnTouchListener {
	CartItemTouchListener(CartAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		WeShopCartView.setFocusedPosition(this.adapter.cartView, this.position);
		WeShopCartView.setFocusedCount(this.adapter.cartView, this.adapter.items.get(WeShopCartView.getFocusedPosition(this.adapter.cartView)).count);
		return false;
	}
	
	private CartAdapter adapter;
	private int position;
}
