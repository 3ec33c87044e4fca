/*
 * As an AlertDialog button listener, this gives a button that only closes the dialog, since such
 * buttons dismiss the dialog on their own. Both which and the dialog are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressAddView;

/**
 * Ignores the view passed to the constructor and does nothing on click.
 */
public final class ReceiverAddressMessageOkListener implements DialogInterface.OnClickListener {
	public ReceiverAddressMessageOkListener(final WeShopReceiverAddressAddView receiverAddressAddView) {
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}
}
