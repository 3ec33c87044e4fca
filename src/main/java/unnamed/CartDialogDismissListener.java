/*
 * Dialog button listener for cart alerts that only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeShopCartView;

/**
 * Only dismisses the dialog; the cart view argument is not kept.
 */
public final class CartDialogDismissListener implements DialogInterface.OnClickListener{
	public CartDialogDismissListener(WeShopCartView cartView){
		
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which){
		// Only the dialog closes; no cart state is changed.
		dialog.dismiss();
	}
}
