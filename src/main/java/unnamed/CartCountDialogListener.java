/*
 * Handles OK in the count dialog: it reads the typed count and asks the cart view to change the
 * item only when the count is a new positive number.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.ralrotra.client3198490.view.WeShopCartView;

/**
 * The OK of the count dialog: a new count, a number above 0, is set; anything else leaves the
 * count as it is.
 */
final class CartCountDialogListener implements DialogInterface.OnClickListener {
	private CartAdapter adapter;
	private CartItem item;
	private EditText input;

	CartCountDialogListener(CartAdapter adapter, CartItem item, EditText input) {
		this.adapter = adapter;
		this.item = item;
		this.input = input;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Starting at 0 means unparsable text falls into the same branch as an entry of 0, and
		// both are ignored.
		int count = 0;
		try {
			count = Integer.parseInt(this.input.getText().toString().trim());
		} catch (NumberFormatException e) {
			// not a number: the count stays
		}
		// e.g. "0", "abc" or "3" on an item already at 3 change nothing; "5" on an item at 3 calls
		// changeCount with 5.
		if (count > 0 && count != this.item.count) {
			WeShopCartView.changeCount(this.adapter.cartView, this.item, count);
		}
	}
}
