/*
 * Text watcher for one seller's comment box. After each edit it copies the whole text into the
 * view's sellerComments entry at its position; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3198490.view.WeShopOrderCartView;

/**
 * Keeps what the user writes to a seller, by the seller's position, for the submit.
 */
final class SellerCommentWatcher implements TextWatcher {
	private WeShopOrderCartView view;
	private int position;

	SellerCommentWatcher(WeShopOrderCartView view, int position) {
		this.view = view;
		this.position = position;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// position is fixed at creation, and it must index an existing entry when the text
		// changes, or get throws.
		this.view.sellerComments.get(this.position).text = s.toString();
	}
}
