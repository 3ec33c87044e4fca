/*
 * Handles a tap on a cart count. It reads the row position and count that the cart view noted on
 * touch, opens a number dialog prefilled with that count, and hands OK to CartCountDialogListener.
 * The touch must be noted before this click, or the position check below drops the tap.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopCartView;

/**
 * A tap on a count: asks for the new count of the row touched (CartItemTouchListener noted it
 * and its count) and sets it.
 */
final class CartCountClickListener implements View.OnClickListener {
	private CartAdapter adapter;

	CartCountClickListener(CartAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		int position = WeShopCartView.getFocusedPosition(adapter.cartView);
		// A position outside the adapter's items, such as a negative value when nothing was noted,
		// ends the tap with no dialog.
		if (position < 0 || position >= adapter.items.size()) {
			return;
		}
		CartItem item = adapter.items.get(position);
		EditText input = new EditText(adapter.activity);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The prefill is the count noted at touch time, not item.count.
		input.setText(String.valueOf(WeShopCartView.getFocusedCount(adapter.cartView)));
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.cart_count_title).setView(input)
				.setPositiveButton(R.string.cn_ok, new CartCountDialogListener(adapter, item, input))
				.setNegativeButton(R.string.cancel, new EmptyDialogClickListener(adapter.activity)).show();
	}
}
