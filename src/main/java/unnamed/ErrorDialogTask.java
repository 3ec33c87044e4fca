/*
 * Shows an alert with the LoadResult's message. The dialog is built on the activity of the detail
 * view, reached through the ReceiverAddressSetDefaultRunnable's listener. Its neutral button gets
 * an ErrorDialogClickListener that holds this task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressDetailView;

final class ErrorDialogTask implements Runnable {
	private ReceiverAddressSetDefaultRunnable task;
	private LoadResult mResult;

	ErrorDialogTask(ReceiverAddressSetDefaultRunnable task, LoadResult result) {
		this.task = task;
		mResult = result;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(task.listener.view)).setIcon(2130837672).setTitle(2131165224)
				.setMessage(mResult.message).setNeutralButton(2131165225, new ErrorDialogClickListener(this)).show();
	}
}
