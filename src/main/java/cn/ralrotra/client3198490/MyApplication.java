/*
 * Holds the app-wide session values in static fields, plus the list of open activities. Screens
 * call addActivity when created and removeActivity when destroyed, and these keep currentContext
 * on the newest screen. exitAll finishes every screen in that list. handleBackKey closes
 * everything on a second press; the first press sets backPressed and posts BackKeyResetRunnable
 * after 2000 ms, and outside classes change the flag through setBackPressed. instance is set only
 * in onCreate, so static access through it works only after the application object is created.
 */
package cn.ralrotra.client3198490;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;

import java.util.ArrayList;

import unnamed.BackKeyResetRunnable;

/**
 * The application: the activities that are open (so that exiting can close them all) and the
 * state that every screen shares, such as the logged-in user.
 */
public class MyApplication extends Application {
	/**
	 * Null until onCreate has run.
	 */
	public static MyApplication instance;

	public static String userId = "";
	public static String userName = "";
	public static String userKey = "";
	/** The token of the shop's phone login. */
	public static String authToken = "";
	/** True while nobody is logged in. */
	public static boolean isGuest = true;
	/** The count the home's badge shows (appMode 26). */
	public static int badgeCount;
	/** The links that the shop's login screen offers, from the configuration. */
	public static String configuredUrl = "";
	public static String secondaryUrl = "";
	/** The screen in front, for dialogs that have no screen of their own. */
	public static Context currentContext;
	/** The home's display mode (DisplaySettings.mode). */
	public static int appMode;

	/** False once the map SDK reported that it may not be used. */
	public boolean permissionGranted = true;
	/** The map SDK's engine, started with the key when the first map is shown. */
	public BMapManager mapManager;
	/** True for a short while after the back key was pressed on the last screen. */
	private boolean backPressed;
	/**
	 * Kept in opening order, so the last element is the newest screen.
	 */
	private final ArrayList<Activity> activities = new ArrayList<Activity>();
	/**
	 * Bound to the main looper, so postDelayed runs on the UI thread whichever thread calls
	 * handleBackKey.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * Static setter for outside classes; it returns the value it stored.
	 */
	public static boolean setBackPressed(MyApplication application, boolean backPressed) {
		application.backPressed = backPressed;
		return backPressed;
	}

	/** Remembers an opened activity; it becomes the screen in front. */
	public void addActivity(Activity activity) {
		activities.add(activity);
		currentContext = activity;
	}

	/** Forgets a finished activity. */
	public void removeActivity(Activity activity) {
		activities.remove(activity);
		if (currentContext == activity) {
			// Only a removal of the front screen moves currentContext, and it moves to the newest
			// screen left. For example, with [A, B, C], removing C makes B current; removing B
			// while C is in front leaves C current.
			currentContext = activities.isEmpty() ? null : activities.get(activities.size() - 1);
		}
	}

	/** Closes every open activity. */
	public void exitAll() {
		// Iterates over a copy, so a removeActivity call made while an activity finishes cannot
		// change the list under the loop.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		// Cleared at once rather than waiting for each onDestroy. A later removeActivity call for
		// these activities then finds nothing to remove.
		activities.clear();
		currentContext = null;
	}

	/**
	 * The back key on a screen that has nothing to go back to: a second press within two
	 * seconds closes the app, the first one says so.
	 */
	public void handleBackKey() {
		if (backPressed) {
			exitAll();
		} else {
			backPressed = true;
			Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();
			handler.postDelayed(new BackKeyResetRunnable(this), 2000);
		}
	}
}
