/*
 * Runs each time CheckNewService's repeating alarm fires in http push mode, and decides whether to
 * start a CheckTask. It goes on only if four conditions hold: background notification is enabled,
 * the intent's AppID extra equals this package name, a connected network is present, and the
 * current hour is inside the user's window. Each refusal is logged or silently returns. The
 * receiver keeps the context and a NotificationManager in fields before passing itself and the
 * context to CheckTask.
 */
package cn.ralrotra.client3198490;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.CheckTask;

/**
 * 主动推送接收器 http 模式下使用
 * */
public class CheckAlarmReceiver extends BroadcastReceiver {

	private Context context = null;
	public NotificationManager notificationManager;
	public static int alarmCount = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		ApiClient.log("CheckNewService", "CheckAlarmReceiver:onReceive");
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		SharedPreferences preferences = context.getSharedPreferences("cn.ralrotra.client3198490_preferences", Context.MODE_PRIVATE);
		if (preferences.getBoolean("bgnotification", context.getString(R.string.IsBackgroundNotification).equals("1"))) {
			try {
				// If there is no extras bundle, getExtras returns null. The resulting exception is
				// caught below and treated as a rejection, the same as a null or foreign AppID.
				String appID = intent.getExtras().getString("AppID");
				if (appID == null) {
					ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
					return;
				}
				if (!appID.equals("cn.ralrotra.client3198490")) {
					ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:" + appID);
					return;
				}
			}
			catch (Exception e) {
				return;
			}
			int starttime = Integer.parseInt(preferences.getString("starttime", "7"));
			int endtime = Integer.parseInt(preferences.getString("endtime", "20"));
			ApiClient.log("CheckNewService", "starttime:" + starttime + ",endtime" + endtime);
			// The window is inclusive: with the defaults 7 and 20, hours 7 through 20 pass, while
			// 6 and 21 are rejected.
			int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
			ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
			TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			boolean isNetwork = false;
			// The device counts as online only when background data is allowed and the active
			// network is connected Wi-Fi, or a connected mobile network that is not roaming and
			// has a known subtype. A subtype of 0 rejects mobile.
			if (activeNetworkInfo != null && connectivityManager.getBackgroundDataSetting()) {
				int type = activeNetworkInfo.getType();
				int subType = activeNetworkInfo.getSubtype();
				if (type == ConnectivityManager.TYPE_WIFI) {
					isNetwork = activeNetworkInfo.isConnected();
				} else if (type == ConnectivityManager.TYPE_MOBILE && subType > 0) {
					if (!telephonyManager.isNetworkRoaming()) {
						isNetwork = activeNetworkInfo.isConnected();
					}
				}
			}
			// The network is tested before the hour, so an offline device logs only the network
			// message.
			if (!isNetwork) {
				ApiClient.log("CheckNewService", "Network not connect");
			} else if (hour < starttime || hour > endtime) {
				ApiClient.log("CheckNewService", "Time error");
			} else {
				new CheckTask(this, context).start();
			}
		}
	}
}
