/*
 * Handles two kinds of broadcast. A push action, made from a fixed prefix plus the PushAppID
 * string, becomes a system notification, but only inside the user's allowed hours and when
 * background notification is enabled; tapping it opens AlarmAlert with the same six message
 * extras. Boot completion or the push destroy action restarts the background service matching
 * PushType, if background notification is on and a saved login exists. The http type selects
 * CheckNewService and the socket type selects TuisongService. Otherwise
 * MyApplication.instance.exitAll is called.
 */
package cn.ralrotra.client3198490;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.PushMessage;
import unnamed.ServerConfig;

public class BootReceiver extends BroadcastReceiver {

	/**
	 * Cached for the lifetime of this receiver instance and fetched on the first push it handles.
	 */
	private NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		ApiClient.log("TuisongService", "in BootReceivce");
		ApiClient.log("TuisongService", "android.cn.zhui.push" + context.getString(R.string.PushAppID));
		ApiClient.log("TuisongService", "intent.getAction() = " + intent.getAction());
		// Both the prefix and the PushAppID string must match exactly. Other actions are tested
		// against the boot actions below, and an action matching neither does nothing.
		if (intent.getAction().equals("android.cn.zhui.push" + context.getString(R.string.PushAppID))) {
			if (notificationManager == null)
				notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			SharedPreferences preferences = context.getSharedPreferences("cn.ralrotra.client3198490_preferences", Context.MODE_PRIVATE);
			// The hours are stored as strings and parsed, so a non-numeric value makes parseInt
			// throw. The window is inclusive at both ends: with the defaults 7 and 20, a push at
			// 20:59 is shown and one at 21:00 is not.
			int startTime = Integer.parseInt(preferences.getString("starttime", "7"));
			int endTime = Integer.parseInt(preferences.getString("endtime", "20"));
			boolean vibrate = preferences.getBoolean("vibrate", false);
			int currHour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
			// The bgnotification default comes from the IsBackgroundNotification resource and is
			// true only when that resource reads "1". This applies until the user changes the
			// setting.
			if (currHour >= startTime && currHour <= endTime && preferences.getBoolean("bgnotification", context.getString(R.string.IsBackgroundNotification).equals("1"))) {
				Bundle extras = intent.getExtras();
				if (extras != null) {
					PushMessage pushMessage = new PushMessage();
					pushMessage.scid = extras.getInt("SCID");
					pushMessage.softId = extras.getInt("SoftID");
					pushMessage.newLastId = extras.getLong("NewLastID");
					pushMessage.newContent = extras.getString("NewContent");
					pushMessage.zhuiType = extras.getInt("ZhuiType");
					pushMessage.zhuiId = extras.getInt("ZhuiID");
					Notification notification = new Notification(R.drawable.icon, context.getString(R.string.PushContent), System.currentTimeMillis());
					// DEFAULT_ALL adds vibration and lights to the sound that is played in either
					// case.
					if (vibrate)
						notification.defaults = Notification.DEFAULT_ALL;
					else
						notification.defaults = Notification.DEFAULT_SOUND;
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					// The rebuilt bundle uses exactly the keys AlarmAlert reads back.
					Intent messageIntent = new Intent(context, AlarmAlert.class);
					Bundle bundle = new Bundle();
					bundle.putInt("SCID", pushMessage.scid);
					bundle.putInt("SoftID", pushMessage.softId);
					bundle.putLong("NewLastID", pushMessage.newLastId);
					bundle.putString("NewContent", pushMessage.newContent);
					bundle.putInt("ZhuiType", pushMessage.zhuiType);
					bundle.putInt("ZhuiID", pushMessage.zhuiId);
					messageIntent.putExtras(bundle);
					// NEW_TASK is needed to start an activity from a receiver context. CLEAR_TOP
					// removes anything stacked above an AlarmAlert already in the task.
					messageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					// PendingIntent matching ignores extras. With one fixed request code, every
					// notification therefore shares this PendingIntent, and FLAG_UPDATE_CURRENT
					// replaces its extras with the newest message's.
					PendingIntent pendingIntent = PendingIntent.getActivity(context, R.string.MyAppName, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					notification.setLatestEventInfo(context, context.getString(R.string.MyAppName), pushMessage.newContent, pendingIntent);
					// The notification id is newLastId cast to int, keeping only its low 32 bits.
					// Different ids appear as separate notifications, and a repeated id replaces
					// the earlier one.
					notificationManager.notify((int)pushMessage.newLastId, notification);
				}
			}
		} else if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") || intent.getAction().equals("cn.ralrotra.push.destroy")) {
			ApiClient.log("CheckNewService", "program start");
			// 程序开机自启动
			SharedPreferences preferences = context.getSharedPreferences("cn.ralrotra.client3198490_preferences", Context.MODE_PRIVATE);
			SharedPreferences sharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
			if (preferences.getBoolean("bgnotification", context.getString(R.string.IsBackgroundNotification).equals("1"))) {
				String loginStr = sharedPreferences.getString("loginstr", "");
				// A non-empty loginstr in the login preferences marks a previous login. It is
				// copied into ServerConfig.loginString before any service starts.
				if (!loginStr.equals("")) {// 程序已经登陆过
					ApiClient.log("CheckNewService", "user has login");
					ServerConfig.loginString = loginStr;
					// http
					if (context.getString(R.string.PushType).equals("http")) {
						// isServiceRunning prevents starting a second copy. setPackage limits the
						// action intent to this app's own package.
						if (!main.isServiceRunning(context, "cn.ralrotra.client3198490.CheckNewService")) {
							Intent i = new Intent("cn.ralrotra.client3198490.CheckNewService");
							i.setPackage(context.getPackageName());
							context.startService(i);
						}
					}
					// socket
					if (context.getString(R.string.PushType).equals("socket")) {
						if (!main.isServiceRunning(context, "cn.ralrotra.push.TuisongService")) {
							Intent i = new Intent("cn.ralrotra.push.TuisongService");
							i.setPackage(context.getPackageName());
							context.startService(i);
						}
					}
				} else {
					ApiClient.log("CheckNewService", "user has no login");
					MyApplication.instance.exitAll();
				}
			} else {
				ApiClient.log("CheckNewService", "bgnotification is false");
				MyApplication.instance.exitAll();
			}
		}
	}
}
