/*
 * Runs a cart count change or deletion off the UI thread, then always posts
 * CartUpdateResultRunnable to the cart view's handler.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopCartView;

/**
 * Changes an item's count on the server (count 0 deletes it) on its own thread;
 * CartUpdateResultRunnable handles the answer on the view's handler.
 */
public final class CartUpdateTask implements Runnable {
	/**
	 * These fields are package-visible and final because CartUpdateResultRunnable reads them to
	 * decide what to update.
	 */
	final WeShopCartView view;
	final CartItem item;
	final int count;

	public CartUpdateTask(WeShopCartView view, CartItem item, int count) {
		this.view = view;
		this.item = item;
		this.count = count;
	}

	@Override
	public final void run() {
		LoadResult result = null;
		try {
			// e.g. count 0 calls deleteCartItem and count 4 calls changeCartCount with 4, both
			// keyed by the cart entry id.
			result = this.count == 0 ? ApiClient.deleteCartItem(WeShopCartView.getBaseActivity(this.view), this.item.id)
					: ApiClient.changeCartCount(WeShopCartView.getBaseActivity(this.view), this.item.id, this.count);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Posting even with a null result lets the result runnable close the loading dialog and
		// report the failure.
		WeShopCartView.getHandler(this.view).post(new CartUpdateResultRunnable(this, result));
	}
}
