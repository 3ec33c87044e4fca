/*
 * Retries loading from the error dialog by marking the activity as loading and starting its load
 * runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.main;

/**
 * 请求重试
 * 
 */
final class LoadRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable errorDialog;

	LoadRetryListener(LoadErrorDialogRunnable loadErrorDialogRunnable) {
		this.errorDialog = loadErrorDialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ApiClient.log("loadContent Start 4");
		// The flag is set before the thread starts. LocationUpdateListener checks this flag, so
		// its callbacks see a load in progress and start no second one.
		main.setLoading(this.errorDialog.activity, true);
		new Thread(main.getLoadRunnable(this.errorDialog.activity)).start();
	}
}
