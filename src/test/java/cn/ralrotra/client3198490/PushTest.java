/*
 * Robolectric tests of the push path, run through real broadcasts and services against the stub
 * server. Boot and push broadcasts reach the receivers the manifest registers. CheckNewService
 * sets a repeating alarm whose pending intent fetches new content. TuisongService rebroadcasts
 * what the server pushes, AlarmAlert shows one item and opens its list, and LocalSettingsActivity
 * applies each setting. Tests share the preferences file that settings() writes and the server
 * field, which tearDown stops when a test started one.
 */
package cn.ralrotra.client3198490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.Preference;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import cn.ralrotra.client3198490.view.CListView;
import cn.ralrotra.push.TuisongService;
import stubserver.StubServer;
import unnamed.ContentItem;

/** Push: the start after boot, the push broadcast, the http check, the socket push, AlarmAlert, the settings. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * The action push() sends and that TuisongService's broadcasts must carry.
	 */
	private static final String PUSH = "android.cn.zhui.push3198490";
	private StubServer server;
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		// Set only in tests that start a server, and set back to null by a test that stops its
		// own, so nothing is stopped twice.
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * Writes the notification hours into the preferences file the settings screen keeps, and
	 * returns it so a caller can chain more edits. commit writes before it returns, so the hours
	 * are in place when the next broadcast reads them.
	 */
	private SharedPreferences settings(String start, String end) {
		SharedPreferences preferences = app.getSharedPreferences("cn.ralrotra.client3198490_preferences", 0);
		preferences.edit().putString("starttime", start).putString("endtime", end).commit();
		return preferences;
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/**
	 * A push limited to the app's package, so only the app's own receivers take it. NewContent
	 * becomes the notification's and the dialog's text, and ZhuiID 8 comes back as the ChannelId
	 * of the list that AlarmAlert opens.
	 */
	private Intent push(long id, String content) {
		return new Intent(PUSH).setPackage(app.getPackageName()).putExtra("SCID", 3).putExtra("NewLastID", id)
				.putExtra("NewContent", content).putExtra("ZhuiType", 2).putExtra("ZhuiID", 8);
	}

	/** Sends the broadcast as the system does: to the receivers that the manifest registers. */
	private void send(Intent intent) {
		app.sendBroadcast(intent);
		// The receiver's work is posted to the paused main looper, and idle runs it before the
		// caller asserts.
		TestSupport.idle();
	}

	@Test
	public void afterBootWithALoginTheCheckServiceStarts() {
		// A stored login token is what lets the boot start the check service.
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "tok-alice").commit();
		send(new Intent(Intent.ACTION_BOOT_COMPLETED));
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals("cn.ralrotra.client3198490.CheckNewService", started.getAction());
	}

	@Test
	public void afterBootWithoutALoginOrWithTheSettingOffTheAppExits() {
		// An open settings screen shows the app exiting: the destroy broadcast must finish it, and
		// no service may start.
		LocalSettingsActivity open = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		send(new Intent("cn.ralrotra.push.destroy"));
		assertTrue(open.isFinishing());
		assertEquals(null, shadowOf(app).getNextStartedService());

		app.getSharedPreferences("login", 0).edit().putString("loginstr", "tok-alice").commit();
		// Hours 0 to 23 cover the whole day, so only bgnotification set to false can keep the boot
		// from starting the service.
		settings("0", "23").edit().putBoolean("bgnotification", false).commit();
		open = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		send(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertTrue(open.isFinishing());
		assertEquals(null, shadowOf(app).getNextStartedService());
	}

	@Test
	public void aPushInsideTheHoursIsNotifiedAndOpensAlarmAlert() {
		settings("0", "23");
		send(push(101, "Spring tea has arrived"));
		assertEquals(1, notifications().size());
		// A tap fires the notification's pending intent, and its saved intent is the screen the
		// tap opens.
		Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
		assertEquals(AlarmAlert.class.getName(), tap.getComponent().getClassName());
		assertEquals("Spring tea has arrived", tap.getStringExtra("NewContent"));
	}

	@Test
	public void aPushOutsideTheHoursOrWithTheSettingOffIsNotNotified() {
		// The current hour moved 12 hours on. At hour 14 this gives "2", so a window from 2 to 2
		// leaves the current hour out whenever the test runs.
		String away = String.valueOf((Integer.parseInt(new SimpleDateFormat("HH").format(new Date())) + 12) % 24);
		settings(away, away);
		send(push(101, "Spring tea has arrived"));
		// The second push has a new id and open hours, so only the setting keeps it from being
		// notified.
		settings("0", "23").edit().putBoolean("bgnotification", false).commit();
		send(push(102, "Tea cups on sale"));
		assertEquals(0, notifications().size());
	}

	/** The alarm that CheckNewService sets, with a network to check over. */
	private ShadowAlarmManager.ScheduledAlarm alarm() {
		// create() runs only onCreate, which is enough for the service to set its alarm over the
		// connected network.
		network();
		Robolectric.buildService(CheckNewService.class).create();
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
	}

	private void network() {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf(manager).setBackgroundDataSetting(true);
	}

	@Test
	public void theCheckServiceSchedulesTheAlarmWhoseCheckNotifiesNewContent() throws Exception {
		server = TestSupport.startServer("push-data.json");
		SharedPreferences preferences = settings("0", "23");
		// 3600000 ms is one hour. NewLastID 101 is the last item already seen, so the server's
		// item 102 counts as new.
		preferences.edit().putString("interval", "3600000").putLong("NewLastID", 101).commit();
		ShadowAlarmManager.ScheduledAlarm alarm = alarm();
		assertEquals(3600000, alarm.interval);

		// Sending the alarm's pending intent runs the check as a firing alarm would. The check
		// runs off the main thread, hence the waitFor.
		alarm.operation.send();
		TestSupport.waitFor(() -> notifications().size() == 1);
		// The check sends the stored last id and then stores the newest one it got, so 101 becomes
		// 102.
		assertEquals("101", server.last("/push/NewContent").param("LastID"));
		Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
		assertEquals("Tea cups on sale", tap.getStringExtra("NewContent"));
		assertEquals(102, preferences.getLong("NewLastID", 0));
	}

	@Test
	public void aCheckWithAServerErrorOrNoAnswerNotifiesNothing() throws Exception {
		server = TestSupport.startServer("core-noconfig.json");
		settings("0", "23");
		ShadowAlarmManager.ScheduledAlarm alarm = alarm();
		alarm.operation.send();
		// Waits until the server has the first check's request. Stopping the server then leaves
		// the second check with no answer.
		TestSupport.waitFor(() -> server.last("/push/NewContent") != null);
		server.stop();
		server = null;
		alarm.operation.send();
		// When nothing should happen there is nothing to wait for, so a fixed half second gives
		// the check time, and idle runs what it posted.
		Thread.sleep(500);
		TestSupport.idle();
		assertEquals(0, notifications().size());
	}

	@Test
	public void theSocketPushBroadcastsWhatTheServerPushes() throws Exception {
		server = TestSupport.startServer("push-data.json");
		settings("0", "23");
		// Creating the service connects to the stub server. Each of the two pushed items becomes a
		// broadcast, and the receivers turn them into two notifications.
		ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class).create();
		TestSupport.waitFor(() -> notifications().size() == 2);
		List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
		assertEquals(PUSH, broadcasts.get(0).getAction());
		assertEquals("Spring tea has arrived", broadcasts.get(0).getStringExtra("NewContent"));
		assertEquals(102, broadcasts.get(1).getLongExtra("NewLastID", 0));
		service.destroy();
		assertEquals("cn.ralrotra.push.destroy", shadowOf(app).getBroadcastIntents().get(2).getAction());
	}

	@Test
	public void theSocketPushWithoutAnAnswerBroadcastsNothing() throws Exception {
		settings("0", "23");
		ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class).create();
		// No server runs here, so the socket gets no answer; the fixed wait gives it time before
		// the broadcasts are counted.
		Thread.sleep(500);
		TestSupport.idle();
		assertEquals(0, shadowOf(app).getBroadcastIntents().size());
		service.destroy();
	}

	@Test
	public void alarmAlertShowsThePushAndViewOpensThePushedListWithItsItems() throws Exception {
		server = TestSupport.startServer("push-data.json");
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, push(102, "Tea cups on sale")).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Tea cups on sale", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertTrue(alert.isFinishing());
		// The intent AlarmAlert started builds the list screen, whose first content child is the
		// list view.
		BaseActivity list = Robolectric.buildActivity(BaseActivity.class, shadowOf(alert).getNextStartedActivity()).setup().get();
		CListView view = (CListView) list.contentLayout.getChildAt(0);
		TestSupport.waitFor(() -> CListView.getListAdapter(view).getCount() == 1);
		assertEquals("Celadon cup", ((ContentItem) CListView.getListAdapter(view).getItem(0)).title);
		assertEquals("8", server.last("/content/ContentList").param("ChannelId"));
	}

	@Test
	public void alarmAlertCancelCloses() {
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, push(101, "Spring tea has arrived")).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertTrue(alert.isFinishing());
		assertEquals(null, shadowOf(alert).getNextStartedActivity());
	}

	/**
	 * Changes a preference as the user does: a check box is clicked in the screen's list; a list
	 * preference's dialog hands the chosen value to the preference's listener.
	 */
	private static void choose(LocalSettingsActivity activity, String key, String value) {
		// A non-null value goes straight to the change listener, as the list dialog would hand it
		// over. Storing it and setting the summary are then the listener's work, which the test
		// checks.
		Preference preference = activity.findPreference(key);
		if (value != null) {
			preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
			return;
		}
		ListView list = activity.getListView();
		// A null value toggles a check box: the preference's row is found by identity in the
		// screen's adapter and clicked.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) == preference) {
				list.performItemClick(null, i, i);
			}
		}
	}

	@Test
	public void eachLocalSettingTakesEffect() {
		LocalSettingsActivity activity = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		SharedPreferences preferences = app.getSharedPreferences("cn.ralrotra.client3198490_preferences", 0);
		// bgnotification starts on, so the first click turns it off and stops CheckNewService, and
		// the second turns it back on and starts it.
		choose(activity, "bgnotification", null);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(false, preferences.getBoolean("bgnotification", true));
		assertEquals("Off", activity.findPreference("bgnotification").getSummary().toString());
		choose(activity, "bgnotification", null);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(true, preferences.getBoolean("bgnotification", false));

		// The new interval is stored, summarised as "Every hour" for 3600000 ms, and starts the
		// check service again.
		choose(activity, "interval", "3600000");
		assertEquals("3600000", preferences.getString("interval", ""));
		assertEquals("Every hour", activity.findPreference("interval").getSummary().toString());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		choose(activity, "starttime", "9");
		choose(activity, "endtime", "18");
		assertEquals("9", preferences.getString("starttime", ""));
		assertEquals("18", preferences.getString("endtime", ""));
		assertEquals("9:00", activity.findPreference("starttime").getSummary().toString());

		choose(activity, "vibrate", null);
		assertEquals(true, preferences.getBoolean("vibrate", false));
		assertEquals("On", activity.findPreference("vibrate").getSummary().toString());
	}
}
