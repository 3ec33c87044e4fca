/*
 * Retry button of the cart-load error dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The retry button of the cart's load error: loads the cart again.
 */
final class CartLoadErrorClickListener implements DialogInterface.OnClickListener {
	private CartLoadTask owner;

	CartLoadErrorClickListener(CartLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The dialog is dismissed first, then the load task runs again by calling its run
		// directly, on the thread of the click.
		owner.run();
	}
}
