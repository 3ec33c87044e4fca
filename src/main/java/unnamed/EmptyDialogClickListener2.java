package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressAddView;

/**
 * Ignores the view passed to the constructor and does nothing on click.
 */
public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {
	public EmptyDialogClickListener2(final WeShopReceiverAddressAddView receiverAddressAddView) {
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}
}
