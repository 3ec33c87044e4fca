package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressDetailView;

final class ReceiverAddressDeleteRunnable implements Runnable {
	final ReceiverAddressDeleteClickListener listener;

	ReceiverAddressDeleteRunnable(ReceiverAddressDeleteClickListener listener2) {
		this.listener = listener2;
	}

	@Override
	public final void run() {
		// isDefault is set true on the shared info before submitting, and it stays set even if the
		// request fails.
		WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = true;
		LoadResult result;
		try {
			result = ApiClient.submitReceiverAddress(WeShopReceiverAddressDetailView.getActivity(this.listener.view), WeShopReceiverAddressDetailView
							.getReceiverInfo(this.listener.view));
			// A failure posts an error dialog to the handler. Success finishes the activity with
			// result code 10003 and no extras.
			if (!result.success) {
				WeShopReceiverAddressDetailView.getHandler(this.listener.view).post(new ErrorDialogTask(this, result));
			} else {
				Intent data = new Intent();
				WeShopReceiverAddressDetailView.getActivity(this.listener.view).setResult(10003, data);
				WeShopReceiverAddressDetailView.getActivity(this.listener.view).finish();
			}
			// The dialog is dismissed on both the normal and the exception path.
			WeShopReceiverAddressDetailView.getDialog(this.listener.view).dismiss();
		} catch (Exception e) {
			WeShopReceiverAddressDetailView.getDialog(this.listener.view).dismiss();
			e.printStackTrace();
		}
	}
}
