/*
 * Handles the retry button of ActionErrorDialog by showing the action view's progress dialog again
 * and starting the view's action runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.ActionView;

/**
 * 错误重试
 * 
 */
final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
	private ActionErrorDialog errorDialog;

	ErrorDialogRetryListener(ActionErrorDialog actionErrorDialog) {
		this.errorDialog = actionErrorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		ActionView.getProgressDialog(this.errorDialog.runner.actionView).show();
		// Each retry runs the action runnable on a new Thread, keeping the work off the UI thread.
		new Thread(ActionView.getActionRunnable(this.errorDialog.runner.actionView)).start();
	}
}
