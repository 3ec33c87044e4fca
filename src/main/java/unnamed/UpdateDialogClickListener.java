/*
 * Handles the positive button of the update notice. It records the notice id and check date in the
 * activity's notify preferences, then opens the download URL when there is one.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3198490.main;

final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
	private UpdateDialogRunnable updateDialog;

	UpdateDialogClickListener(UpdateDialogRunnable updateDialogRunnable) {
		this.updateDialog = updateDialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Both values are written before the URL check, so they are recorded whether or not a link
		// is opened.
		main.getNotifyPreferences(this.updateDialog.activity).putString("NotifyLastID",
				this.updateDialog.notifyId);
		main.getNotifyPreferences(this.updateDialog.activity).putString("NotifyLastCheckDate",
				this.updateDialog.checkDate);
		if (!this.updateDialog.url.equals(""))// 有下载链接就弹出浏览器
		{
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(this.updateDialog.url));
			// startActivity throws ActivityNotFoundException if no installed app can view the URI.
			this.updateDialog.activity.startActivity(intent);
		}
	}
}
