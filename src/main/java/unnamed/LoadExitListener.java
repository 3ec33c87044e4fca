/*
 * Dialog button listener that clears main's loading flag on the error dialog's activity and then
 * asks the application to exit all activities.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.main;

/**
 * Exit button of main's load error dialog: the app closes.
 */
final class LoadExitListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable errorDialog;

	LoadExitListener(LoadErrorDialogRunnable errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		main.setLoading(this.errorDialog.activity, false);
		MyApplication.instance.exitAll();
	}
}
