/*
 * Listener for the detail view's set-default button. It shows the view's dialog and starts a
 * ReceiverAddressSetDefaultRunnable on a new thread. That runnable reads the view back through
 * this listener's view field.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressSetDefaultClickListener implements View.OnClickListener {
	/**
	 * Final and package-visible; the runnable reads it as listener.view on every access.
	 */
	final WeShopReceiverAddressDetailView view;

	public ReceiverAddressSetDefaultClickListener(final WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		// Shows the dialog, then runs the set-default request on a new thread. The runnable dismisses
		// the dialog.
		WeShopReceiverAddressDetailView.getDialog(this.view).show();
		new Thread(new ReceiverAddressSetDefaultRunnable(this)).start();
	}
}
