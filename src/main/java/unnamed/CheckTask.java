/*
 * Runs one push check on its own thread: it reads "NewLastID" from preferences, asks
 * /push/NewContent for content after it, and when there is some, stores the newest id and posts a
 * notification whose tap opens AlarmAlert with that content. The stored id is what keeps the next
 * check from announcing the same content twice.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONObject;

import cn.ralrotra.client3198490.AlarmAlert;
import cn.ralrotra.client3198490.CheckAlarmReceiver;
import cn.ralrotra.client3198490.R;

/**
 * The http push's check, on its own thread: asks the server for the content that came after the
 * last one announced ("NewLastID" of the app's preferences) and, when there is some, posts a
 * notification whose tap opens AlarmAlert with the newest.
 */
public final class CheckTask extends Thread {
	private CheckAlarmReceiver receiver;
	private Context context;

	public CheckTask(CheckAlarmReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			SharedPreferences preferences = this.context.getSharedPreferences("cn.ralrotra.client3198490_preferences", Context.MODE_PRIVATE);
			// The default 0 means the first check asks for content after id 0.
			long lastId = preferences.getLong("NewLastID", 0);
			String url = ServerConfig.getServerUrl(this.context, "") + "/push/NewContent." + ServerConfig.extension
					+ "?LastID=" + lastId + ServerConfig.getCommonParams(this.context);
			JSONObject answer = HttpClient.request(this.context, url, 0, true, true);
			LoadResult status = new LoadResult(answer.getJSONObject("StatusInfo"));
			// A refused status or an empty "Messages" array ends the check with nothing stored or
			// shown.
			if (!status.success || answer.getJSONArray("Messages").length() == 0) {
				ApiClient.log("CheckNewService", "CheckTask: nothing new " + status.message);
				return;
			}
			// Only the last message in the array is announced; earlier ones in the same answer get
			// no notification.
			JSONObject newest = answer.getJSONArray("Messages").getJSONObject(answer.getJSONArray("Messages").length() - 1);
			Intent intent = new Intent(this.context, AlarmAlert.class);
			intent.putExtra("SCID", newest.optInt("SCID"));
			intent.putExtra("SoftID", newest.optInt("SoftID"));
			intent.putExtra("NewLastID", newest.optLong("NewLastID"));
			intent.putExtra("NewContent", newest.optString("NewContent"));
			intent.putExtra("ZhuiType", newest.optInt("ZhuiType"));
			intent.putExtra("ZhuiID", newest.optInt("ZhuiID"));
			// NEW_TASK is needed because the activity is started from a context that may not be an
			// activity; CLEAR_TOP reuses an AlarmAlert already on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			// A fixed request code with FLAG_UPDATE_CURRENT means a later check replaces the
			// extras of the pending tap, and FLAG_IMMUTABLE keeps others from changing them.
			PendingIntent pendingIntent = PendingIntent.getActivity(this.context, R.string.MyAppName, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			Notification notification = new Notification.Builder(this.context)
					.setSmallIcon(R.drawable.icon)
					.setTicker(this.context.getString(R.string.PushContent))
					.setContentTitle(this.context.getString(R.string.MyAppName))
					.setContentText(newest.optString("NewContent"))
					.setContentIntent(pendingIntent)
					.setAutoCancel(true)
					.setDefaults(preferences.getBoolean("vibrate", false) ? Notification.DEFAULT_ALL : Notification.DEFAULT_SOUND)
					.build();
			// The id is stored before the notification is posted, so a failure when posting still
			// does not repeat this content at the next check.
			preferences.edit().putLong("NewLastID", newest.optLong("NewLastID")).commit();
			CheckAlarmReceiver.alarmCount++;
			// The notification id comes from NewLastID cast to int, so each new content gets its
			// own notification instead of replacing the last.
			this.receiver.notificationManager.notify((int) newest.optLong("NewLastID"), notification);
		} catch (Exception e) {
			// Any failure, such as a network error or a missing JSON key, is only logged; if it
			// happens before the commit above, "NewLastID" is unchanged and the next check asks
			// again.
			ApiClient.log("CheckNewService", "CheckTask: " + e);
		}
	}
}
