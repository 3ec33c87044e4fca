package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressDeleteClickListener implements View.OnClickListener {
	final WeShopReceiverAddressDetailView view;

	public ReceiverAddressDeleteClickListener(final WeShopReceiverAddressDetailView view2) {
		this.view = view2;
	}

	@Override
	public final void onClick(final View v) {
		// Shows the dialog, then runs the delete request on a new thread. The runnable dismisses
		// the dialog.
		WeShopReceiverAddressDetailView.getDialog(this.view).show();
		new Thread(new ReceiverAddressDeleteRunnable(this)).start();
	}
}
