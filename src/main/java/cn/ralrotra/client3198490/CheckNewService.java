/*
 * Schedules the periodic http-mode check. When created with background notification enabled, it
 * reads the interval setting and registers a repeating wakeup alarm. The alarm broadcasts to
 * CheckAlarmReceiver with the AppID extra that receiver requires. onDestroy cancels that alarm,
 * and onBind returns a ServiceBinder wrapping this service.
 */
package cn.ralrotra.client3198490;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.ServiceBinder;

/** http 推送时的主动更新 */
public class CheckNewService extends Service {

	// 定义alarm计划任务的间隔时间
	private static long interval = 6 * 60 * 60 * 1000;// 6小时=6*60*60*1000
	// 设置指定要执行任务的Receiver格式
	private AlarmManager alarmManager = null;
	private PendingIntent pendingIntent = null;
	// 设置ServiceBinder
	private final IBinder binder = new ServiceBinder(this);

	@Override
	public IBinder onBind(Intent intent) {
		ApiClient.log("CheckNewService", "service onBind");
		return binder;
	}

	@Override
	public void onCreate() {
		ApiClient.log("CheckNewService", "service create");
		SharedPreferences preferences = this.getSharedPreferences("cn.ralrotra.client3198490_preferences", Context.MODE_PRIVATE);
		if (preferences.getBoolean("bgnotification", this.getString(R.string.IsBackgroundNotification).equals("1"))) {
			ApiClient.log("CheckNewService", "startING");
			// The stored interval is a string of milliseconds. It overwrites the static default of
			// 21,600,000 ms, so a value read by one instance becomes the fallback for later
			// instances.
			interval = Long.parseLong(preferences.getString("interval", String.valueOf(interval)));
			ApiClient.log("CheckNewService", "interval:" + interval);
			Intent alarmIntent = new Intent(this, CheckAlarmReceiver.class);
			alarmIntent.putExtra("AppID", "cn.ralrotra.client3198490");
			alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			// The first broadcast is due at once, then one every interval. ELAPSED_REALTIME_WAKEUP
			// wakes the device and is unaffected by wall-clock changes.
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), interval, pendingIntent);
		} else {
			ApiClient.log("CheckNewService", "service:bgnotification false");
		}
	}

	@Override
	public void onDestroy() {
		ApiClient.log("CheckNewService", "onDestroy");
		// Both are null when background notification was off at creation, so there is then nothing
		// to cancel.
		if (alarmManager != null && pendingIntent != null)
			alarmManager.cancel(pendingIntent);
		super.onDestroy();
	}
}
