/*
 * Runs on a worker thread. It sends the app_version string to ApiClient.checkUpdate and reads
 * StatusInfo and NotifyId from the JSON answer. For an unanswered notice it posts an
 * UpdateDialogRunnable to main's handler with the download URL, message, notice id and today's
 * date. Any failure is only logged.
 */
package unnamed;

import android.content.Context;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.main;

/**
 * Asks the server, on its own thread, whether there is a newer version; a notice that the user
 * has not answered yet (its NotifyId differs from the "notify" preferences' NotifyLastID) is
 * shown in the update dialog.
 */
public final class UpdateNoticeRunnable implements Runnable {
	private main activity;

	public UpdateNoticeRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			JSONObject answer = ApiClient.checkUpdate(this.activity, this.activity.getString(R.string.app_version));
			LoadResult status = new LoadResult(answer.getJSONObject("StatusInfo"));
			String notifyId = answer.optString("NotifyId");
			String lastId = this.activity.getSharedPreferences("notify", Context.MODE_PRIVATE).getString("NotifyLastID", "");
			// Both conditions must hold: a failed status shows nothing, even for a new notice.
			if (status.success && !notifyId.equals(lastId)) {
				// Locale.US keeps the yyyy-MM-dd text in ASCII digits whatever the device locale.
				String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
				// Posted to the main handler because the dialog has to be built on the UI thread.
				main.getHandler().post(new UpdateDialogRunnable(this.activity, answer.optString("DownloadUrl"),
						answer.optString("Message"), notifyId, today));
			}
		} catch (Exception e) {
			ApiClient.log("update check failed: " + e);
		}
	}
}
