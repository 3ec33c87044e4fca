/*
 * Coordinates the home screen's start through shared state. onCreate reads the stored login, sets
 * up the web view and lists, and arms three ways to start the configuration load: a location fix,
 * a disabled provider and a two-second timeout. showHome, given the loaded ConfigInfo, fills the
 * lists, starts the icon and the page, and copies values onto MyApplication. Many fields are
 * static or reached through static accessors that take the activity, so the listener and runnable
 * classes built here can read and change them. The web view's history takes the back key before
 * the exit dialog does.
 */
package cn.ralrotra.client3198490;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ApiClient;
import unnamed.ConfigInfo;
import unnamed.ConfigLoadRunnable;
import unnamed.DownloadStartListener;
import unnamed.ActionBarFadeOutRunnable;
import unnamed.FocusOnTouchListener;
import unnamed.HideOnTouchListener;
import unnamed.MainIconLoadTask;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.LoadTimeoutRunnable;
import unnamed.LocationUpdateListener;
import unnamed.MainExitListener;
import unnamed.MainWebViewClient;
import unnamed.ServerConfig;
import unnamed.ToggleViewRunnable;
import unnamed.UpdateNoticeRunnable;

/**
 * The launcher. It loads the app's configuration from the server (once a location fix is there,
 * or its provider is off, or after two seconds), registering the device first when no login is
 * stored, and then shows the home: the home page in a web view, the action groups below it and
 * the action bar's icon, which fades out. It checks for an update notice, and the back key asks
 * before exiting.
 */
public class main extends Activity {
	/**
	 * Static, and replaced on every onCreate, so callers reach it through getHandler; onDestroy
	 * removes the fade runnable from it.
	 */
	private static Handler handler;
	/** Counted down when the device's registration is done; the load waits for it. */
	private static CountDownLatch latch = new CountDownLatch(0);
	private static boolean pageLoaded;
	/** Whether a login is stored (registered now or before). */
	public static boolean isRegistered;
	/**
	 * A static copy of the last configuration, which outlives this activity instance; config holds
	 * the same object per instance.
	 */
	private static ConfigInfo loadedConfig;

	public ImageLoader imageLoader;
	private ConfigInfo config;
	private Runnable loadRunnable;
	private ActionBarFadeOutRunnable fadeOutRunnable;
	private boolean loading;
	private boolean iconLoaded;
	private Location location;
	private LocationManager locationManager;
	private LocationUpdateListener locationListener;
	private SharedPreferences.Editor notifyPreferences;
	private WebView webView;
	private AdapterView groupView;
	private ListView subListView;
	private View actionBarView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.home);
		handler = new Handler();
		imageLoader = new ImageLoader(this);
		loadRunnable = new ConfigLoadRunnable(this);
		fadeOutRunnable = new ActionBarFadeOutRunnable(this);
		// One editor is kept for the activity's lifetime and committed on every pause, not on each
		// change.
		notifyPreferences = getSharedPreferences("notify", MODE_PRIVATE).edit();
		pageLoaded = false;

		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.main_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setOnTouchListener(new FocusOnTouchListener(this));
		groupView = (AdapterView) findViewById(R.id.id_118);
		subListView = (ListView) findViewById(R.id.main_sub_list);
		actionBarView = findViewById(R.id.main_action_bar);
		actionBarView.setOnTouchListener(new HideOnTouchListener(this));

		// An empty string means no login is stored, and isRegistered follows that.
		ServerConfig.loginString = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
		isRegistered = !ServerConfig.loginString.equals("");
		// With a login the count is 0, and a wait on the latch returns at once; without one, the
		// count stays at 1 until the registration counts it down.
		latch = new CountDownLatch(isRegistered ? 0 : 1);

		// The configuration is asked for with the location when there is one: the first fix (or
		// the provider being off) starts the load, or else the timeout does.
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new LocationUpdateListener(this);
		try {
			if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				// Updates are asked for at most every 60 seconds or 100 meters.
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100,
						locationListener);
			} else {
				// With the network provider off, the listener is called as if the provider had
				// just been disabled, which takes the same path as a provider switched off later.
				locationListener.onProviderDisabled(LocationManager.NETWORK_PROVIDER);
			}
		} catch (RuntimeException e) {
			ApiClient.log("location unavailable: " + e);
		}
		handler.postDelayed(new LoadTimeoutRunnable(this), 2000);
	}

	/** The configuration has come: the home is built from it. */
	public void showHome(ConfigInfo config) {
		this.config = config;
		loadedConfig = config;
		MyApplication.appMode = config.displaySettings.mode;
		MyApplication.badgeCount = config.badgeCount;
		MyApplication.configuredUrl = config.configuredUrl;
		MyApplication.secondaryUrl = config.secondaryUrl;

		// A copy, so the options entry added below does not change config's own list.
		ArrayList items = new ArrayList(config.actionGroups);
		// Mode 26 shows the groups in the sub list, without the options entry; every other mode
		// uses the group view.
		if (config.displaySettings.mode != 26) {
			// the last entry of the regular home is the options entry
			items.add(new unnamed.ActionItem());
			groupView.setAdapter(new ItemAdapter(this, this, items));
			groupView.setOnItemClickListener(new ItemClickListener(this));
		} else {
			subListView.setAdapter(new ItemAdapter(this, this, items));
			subListView.setOnItemClickListener(new ItemClickListener(this));
			subListView.setVisibility(View.VISIBLE);
		}
		// An empty icon URL leaves the action bar's visibility as it is and schedules no fade.
		if (!config.barIconUrl.equals("")) {
			ImageView icon = (ImageView) findViewById(R.id.main_bar_icon);
			new MainIconLoadTask(this, this, icon, config.barItems)
					.execute((Object[]) new String[] { ApiClient.buildImageUrl(this, config.barIconUrl, 0) });
			actionBarView.setVisibility(View.VISIBLE);
			// The fade runnable runs five seconds later, unless onDestroy removes it first.
			handler.postDelayed(fadeOutRunnable, 5000);
		}
		new ToggleViewRunnable(this, "hide").run();
		String home = config.homeUrl;
		// A relative home such as 'index.html' becomes the server URL followed by 'index.html'.
		if (!home.startsWith("http://") && !home.startsWith("https://")) {
			home = ServerConfig.getServerUrl(this, "") + home;
		}
		// The common params lose their first character and get '?' when the URL has no query yet,
		// or '&' when it has one: 'p?id=1' gets '&', and 'p' gets '?'.
		webView.loadUrl(home + (home.indexOf('?') < 0 ? "?" : "&") + ServerConfig.getCommonParams(this).substring(1));
		// The update notice is checked off the UI thread.
		new Thread(new UpdateNoticeRunnable(this)).start();
	}

	public static ConfigInfo getConfig(main activity) {
		return activity.config;
	}

	/** The configuration loaded last, for pages outside the home. */
	public static ConfigInfo getLoadedConfig() {
		return loadedConfig;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static Runnable getLoadRunnable(main activity) {
		return activity.loadRunnable;
	}

	public static ActionBarFadeOutRunnable getFadeOutRunnable(main activity) {
		return activity.fadeOutRunnable;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static Location getLocation(main activity) {
		return activity.location;
	}

	/**
	 * The setters here return the value they store.
	 */
	public static Location setLocation(main activity, Location location) {
		activity.location = location;
		return location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static boolean isLoading(main activity) {
		return activity.loading;
	}

	public static boolean setLoading(main activity, boolean loading) {
		activity.loading = loading;
		return loading;
	}

	public static boolean setPageLoaded(boolean loaded) {
		pageLoaded = loaded;
		return loaded;
	}

	public static boolean setIconLoaded(main activity, boolean loaded) {
		activity.iconLoaded = loaded;
		return loaded;
	}

	public static boolean isBadgeShown(main activity) {
		// False until a configuration has arrived.
		return activity.config != null && activity.config.displaySettings.showBadge;
	}

	public static ListView getSubListView(main activity) {
		return activity.subListView;
	}

	public static View getActionBarView(main activity) {
		return activity.actionBarView;
	}

	/** The "notify" preferences being edited; they are saved when the home goes away. */
	public static SharedPreferences.Editor getNotifyPreferences(main activity) {
		return activity.notifyPreferences;
	}

	/**
	 * The device is registered: the background push starts (the http check service or the
	 * socket push service, as the PushType resource says) when background notification is on.
	 */
	public static void onRegistered(Context context) {
		// The preference file holds the user's choice; without a stored choice, the
		// IsBackgroundNotification resource decides, and notification is on only when it is '1'.
		SharedPreferences preferences = context.getSharedPreferences(
				"cn.ralrotra.client3198490_preferences", Context.MODE_PRIVATE);
		if (!preferences.getBoolean("bgnotification",
				context.getString(R.string.IsBackgroundNotification).equals("1"))) {
			return;
		}
		// PushType 'socket' picks the push service class, and any other value picks the check
		// service class; the intent uses that name as its action and is limited to this package.
		String service = context.getString(R.string.PushType).equals("socket") ? "cn.ralrotra.push.TuisongService"
				: "cn.ralrotra.client3198490.CheckNewService";
		// Started only when no running service has that class name.
		if (!isServiceRunning(context, service)) {
			Intent intent = new Intent(service);
			intent.setPackage(context.getPackageName());
			context.startService(intent);
		}
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 running services are looked at.
		for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(100)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key first steps back in the web view's history; the exit dialog comes only
			// when there is no history left.
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon)
					.setTitle(R.string.app_name)
					.setMessage(R.string.confirm_exit)
					.setPositiveButton(R.string.cn_ok, new MainExitListener(this))
					.setNegativeButton(R.string.Cancel, null)
					.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Writes the notify edits made since the last pause.
		notifyPreferences.commit();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stopping the updates is guarded like the request, and a failure is only logged.
		try {
			locationManager.removeUpdates(locationListener);
		} catch (RuntimeException e) {
			ApiClient.log("location: " + e);
		}
		// The pending fade is dropped so it does not run against a destroyed activity.
		handler.removeCallbacks(fadeOutRunnable);
		MyApplication.instance.removeActivity(this);
		super.onDestroy();
	}
}
