/*
 * Shows an error dialog with the exception's message after a load fails. Its retry button restarts
 * loading through LoadRetryListener, and the second button goes to LoadExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.main;

/**
 * 请求错误对话框
 * 
 */
public final class LoadErrorDialogRunnable implements Runnable {
	final main activity;
	private Exception e;

	public LoadErrorDialogRunnable(main activity, Exception e) {

		this.activity = activity;
		this.e = e;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.activity)
				.setIcon(2130837672)
				.setTitle(2131165224)
				.setMessage(this.e.getMessage())
				.setPositiveButton(2131165223,
						new LoadRetryListener(this))
				.setNegativeButton(2131165275,
						new LoadExitListener(this))
				.show();
	}

}
