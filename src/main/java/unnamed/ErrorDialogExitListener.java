/*
 * Handles the exit button of ActionErrorDialog by finishing the activity that hosts the failed
 * action's view, which it reaches through the dialog's runner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.ActionView;

/**
 * 错误退出
 * 
 */
final class ErrorDialogExitListener implements DialogInterface.OnClickListener {
	private ActionErrorDialog errorDialog;

	ErrorDialogExitListener(ActionErrorDialog actionErrorDialog) {
		this.errorDialog = actionErrorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		ActionView.getActivity(this.errorDialog.runner.actionView).finish();
	}
}
