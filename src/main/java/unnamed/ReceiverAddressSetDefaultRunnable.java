/*
 * Makes the shown address the default, off the UI thread. It marks the view's shared ReceiverInfo
 * as default and submits it with ApiClient.submitReceiverAddress. On success it finishes the
 * activity; after a failed result or an exception, the earlier flag is put back.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressDetailView;

final class ReceiverAddressSetDefaultRunnable implements Runnable {
	final ReceiverAddressSetDefaultClickListener listener;

	ReceiverAddressSetDefaultRunnable(ReceiverAddressSetDefaultClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// isDefault is set true on the shared info before submitting, and set back if the request
		// fails.
		boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault;
		// The flag must be set before the call, so that the submitted info carries it. wasDefault
		// keeps the value to restore.
		WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = true;
		LoadResult result;
		try {
			// This blocking request runs on the worker thread started by the listener.
			result = ApiClient.submitReceiverAddress(WeShopReceiverAddressDetailView.getActivity(this.listener.view), WeShopReceiverAddressDetailView
							.getReceiverInfo(this.listener.view));
			// A failure posts an error dialog to the handler. Success finishes the activity with
			// result code 10003 and no extras.
			if (!result.success) {
				WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = wasDefault;
				// The error dialog is posted to the view's handler because dialogs must be shown
				// on the UI thread.
				WeShopReceiverAddressDetailView.getHandler(this.listener.view).post(new ErrorDialogTask(this, result));
			} else {
				Intent data = new Intent();
				// setResult and finish are called directly from the worker thread, not through the
				// handler.
				WeShopReceiverAddressDetailView.getActivity(this.listener.view).setResult(10003, data);
				WeShopReceiverAddressDetailView.getActivity(this.listener.view).finish();
			}
			// The dialog is dismissed on both the normal and the exception path.
			WeShopReceiverAddressDetailView.getDialog(this.listener.view).dismiss();
		} catch (Exception e) {
			// Restoring here covers a throw from the request or from handling its result, so the
			// flag does not stay true after such a failure.
			WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = wasDefault;
			WeShopReceiverAddressDetailView.getDialog(this.listener.view).dismiss();
			e.printStackTrace();
		}
	}
}
