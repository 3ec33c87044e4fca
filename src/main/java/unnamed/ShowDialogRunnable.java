/*
 * Runnable that creates and shows an already configured alert dialog each time it runs, so it can
 * be posted to a UI thread handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.view.ContentShowView;

public final class ShowDialogRunnable implements Runnable {
	private AlertDialog.Builder builder;
	public ShowDialogRunnable(ContentShowView contentShowView, AlertDialog.Builder builder) {
		this.builder=builder;
	}

	@Override
	public void run() {
		builder.create().show();
	}

}
