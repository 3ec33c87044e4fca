/*
 * Shows an update notice dialog with a message supplied by its caller. The positive button records
 * the notice and may open the download URL through UpdateDialogClickListener, and the negative
 * button goes to UpdateDialogCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.main;

public final class UpdateDialogRunnable implements Runnable {
	/**
	 * url, notifyId and checkDate are package-visible because UpdateDialogClickListener reads
	 * them. url must not be null, since it is compared with equals both here and there.
	 */
	final main activity;
	final String url;
	private String message;
	final String notifyId;
	final String checkDate;

	public UpdateDialogRunnable(main activity, String url, String message,
			String notifyId, String checkDate) {
		super();
		this.activity = activity;
		this.url = url;
		this.message = message;
		this.notifyId = notifyId;
		this.checkDate = checkDate;
	}

	@Override
	public final void run() {
		// The first pair of labels applies when a download URL exists. An empty URL switches both
		// buttons to the second pair of strings.
		String ok = this.activity.getString(2131165269);
		String cancel = this.activity.getString(2131165270);
		if (this.url.equals(""))// 没有下载链接时
		{
			ok = this.activity.getString(2131165271);
			cancel = this.activity.getString(2131165272);
		}
		new AlertDialog.Builder(this.activity)
				.setIcon(2130837672)
				.setTitle(2131165248)
				.setMessage(this.message)
				.setPositiveButton(ok,
						new UpdateDialogClickListener(this))
				.setNegativeButton(cancel,
						new UpdateDialogCancelListener(this))
				.show();
	}
}
