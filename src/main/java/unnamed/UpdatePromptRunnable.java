/*
 * Posted by UpdateCheckTask when a newer version exists. run() builds the dialog on the UI thread,
 * and the same object also listens for its positive button, which opens the stored URL through an
 * ACTION_VIEW intent.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3198490.R;

/**
 * There is a newer version: the dialog tells about it, and "Update now" opens its download link.
 */
final class UpdatePromptRunnable implements Runnable, DialogInterface.OnClickListener {
	private UpdateCheckTask parent;
	private String message;
	private String url;

	UpdatePromptRunnable(UpdateCheckTask task, String message, String url) {
		this.parent = task;
		this.message = message;
		this.url = url;
	}

	@Override
	public final void run() {
		// The negative button has a null listener, so it only closes the dialog.
		new AlertDialog.Builder(this.parent.parent.holder.activity).setIcon(R.drawable.icon).setTitle(R.string.str_40)
				.setMessage(this.message).setPositiveButton(R.string.str_57, this)
				.setNegativeButton(R.string.str_56, null).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The URL is only parsed, not checked; whichever app handles ACTION_VIEW for it is
		// started.
		this.parent.parent.holder.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
	}
}
