/*
 * Holds the shared test plumbing. Tests call startServer and drive the paused main looper with
 * waitFor, idle and idleFor, while TestMyApplication calls beforeTest and afterTest around each
 * test. beforeTest snapshots the live threads into threadsBefore and resets the app's statics.
 * busyThread later uses that snapshot to tell threads the test started from those already there.
 * afterTest returns only after two calm rounds in a row, and then dismisses the test's dialogs and
 * removes its windows.
 */
package cn.ralrotra.client3198490;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.WindowManagerGlobal;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import cn.ralrotra.client3198490.view.CListMapView;
import cn.ralrotra.client3198490.view.WeShopCartView;
import stubserver.StubServer;
import unnamed.PaySubmitter;
import unnamed.ServerConfig;

/**
 * What the tests share: the stub server started with a test's own data file (from
 * src/test/resources) on StubServer.DEFAULT_PORT, and waiting for the app. AsyncTasks and
 * threads run for real under Robolectric's paused main looper, so waitFor runs the main looper
 * (moving its clock on, so that delayed posts come too) until the condition holds.
 *
 * Tests run one after another in one process, so TestMyApplication (the application under
 * Robolectric, see robolectric.properties) has each test start as a new process would, with the
 * app's static state as initialised (beforeTest), and keeps what a test started from reaching the
 * next one (afterTest).
 */
public final class TestSupport {
	/** How long waitFor waits at most, in real milliseconds. */
	public static final long TIMEOUT = 15000;

	/** The threads there were when the test began. */
	private static Set<Thread> threadsBefore = Collections.emptySet();

	private TestSupport() {
	}

	/** Starts the stub server with src/test/resources/<dataFile>; stop it in @After. */
	public static StubServer startServer(String dataFile) throws IOException {
		return new StubServer(StubServer.DEFAULT_PORT, "src/test/resources/" + dataFile).start();
	}

	/** Runs the main looper until the condition holds; fails after TIMEOUT. */
	public static void waitFor(Callable<Boolean> condition) {
		// The deadline is in real time; the looper's clock moves separately, by 20 ms a round.
		long end = System.currentTimeMillis() + TIMEOUT;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				// Null counts as not yet, and so does a condition that throws, for example on a
				// view or adapter that is not there yet.
				if (Boolean.TRUE.equals(condition.call())) {
					return;
				}
			} catch (Exception e) {
				// not there yet
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met within " + TIMEOUT + " ms");
			}
			try {
				// The real sleep lets background threads run. The idleFor below then moves the
				// looper's clock 20 ms, so delayed posts come due as the rounds pass.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/** Whether the latest dialog is an alert other than a "Loading…" spinner (a ProgressDialog is an AlertDialog too). */
	public static boolean alertShown() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && !(dialog instanceof ProgressDialog);
	}

	/** Runs what the main looper has due now (e.g. a dialog button's click). */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper for the given time of its clock. */
	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The app's static state as a new process has it: no user, no login, no configuration. */
	static void beforeTest() {
		// Taken first, so threads alive before the test are never counted as its work.
		threadsBefore = Thread.getAllStackTraces().keySet();
		MyApplication.userId = "";
		MyApplication.userName = "";
		MyApplication.userKey = "";
		MyApplication.authToken = "";
		MyApplication.isGuest = true;
		MyApplication.badgeCount = 0;
		MyApplication.configuredUrl = "";
		MyApplication.secondaryUrl = "";
		MyApplication.currentContext = null;
		MyApplication.appMode = 0;
		ServerConfig.extension = "aspx";
		ServerConfig.loginString = "";
		ServerConfig.location = "";
		main.isRegistered = false;
		ReflectionHelpers.setStaticField(main.class, "handler", null);
		// A count of 0 lets await return at once, while HtmlModeActivity's latch starts at 1.
		ReflectionHelpers.setStaticField(main.class, "latch", new CountDownLatch(0));
		ReflectionHelpers.setStaticField(main.class, "pageLoaded", false);
		ReflectionHelpers.setStaticField(main.class, "loadedConfig", null);
		ReflectionHelpers.setStaticField(HtmlModeActivity.class, "latch", new CountDownLatch(1));
		// 6 * 60 * 60 * 1000 = 21600000 ms, six hours.
		ReflectionHelpers.setStaticField(CheckNewService.class, "interval", 6 * 60 * 60 * 1000L);
		CheckAlarmReceiver.alarmCount = 0;
		ReflectionHelpers.setStaticField(CListMapView.class, "mapView", null);
		CListMapView.setPopupView(null);
		WeShopCartView.setCartAdapter(null);
		PaySubmitter.answerWith(null);
	}

	/**
	 * The end of a test, before Robolectric clears the main looper: the work the test started
	 * finishes (the main looper runs meanwhile, as some of it waits for the main thread), so none of
	 * it later talks to the next test's server, shows it a dialog or sets the statics under it. Two
	 * tasks run on by design: the detail page's gallery scroller ends only when its screen is
	 * destroyed and the login's code countdown takes 61 s. They only touch their screen's views, so
	 * the test's dialogs are dismissed and its windows removed: their views are detached then, and
	 * what the two do to them goes nowhere.
	 */
	static void afterTest() {
		long end = System.currentTimeMillis() + TIMEOUT;
		// Two calm rounds in a row are needed: a single calm check can fall between one task
		// ending and the work it posts starting.
		int quiet = 0;
		while (quiet < 2) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread busy = busyThread();
			// Pool threads running the code countdown are allowed, so the active count means
			// pending only when it exceeds them.
			boolean pending = !shadowOf(Looper.getMainLooper()).isIdle()
					|| ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > countdowns()
					|| !((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getQueue().isEmpty();
			quiet = busy == null && !pending ? quiet + 1 : 0;
			if (System.currentTimeMillis() > end) {
				// The error carries the busy thread's stack so the failure points at the code
				// still running. busy is null when only the looper or the pool kept the loop
				// going.
				AssertionError error = new AssertionError("the test's work still runs after it: " + busy);
				if (busy != null) {
					error.setStackTrace(busy.getStackTrace());
				}
				throw error;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		// removeView with immediate set detaches each root view at once, so later changes from the
		// two long tasks reach no window.
		for (String name : windows.getViewRootNames()) {
			windows.removeView(windows.getRootView(name), true);
		}
	}

	/** How many threads run the login's code countdown (each a task of AsyncTask's pool). */
	private static int countdowns() {
		int count = 0;
		// A thread is counted once, at its first SendCodeCountdownTask frame, whatever its depth.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().equals("unnamed.SendCodeCountdownTask")) {
					count++;
					break;
				}
			}
		}
		return count;
	}

	/**
	 * A thread other than this one that runs the app's code (leaving out the two long tasks), or
	 * one that the app started during the test (new Thread(runnable) names it "Thread-n") and that
	 * has not begun to run yet.
	 */
	private static Thread busyThread() {
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			// A new thread named "Thread-" with an empty stack was created during the test but has
			// not begun to run, so it counts as busy.
			boolean app = thread.getValue().length == 0 && thread.getKey().getName().startsWith("Thread-")
					&& !threadsBefore.contains(thread.getKey());
			for (StackTraceElement frame : thread.getValue()) {
				String name = frame.getClassName();
				// A frame from one of the two long tasks clears the thread even if app frames came
				// before it.
				if (name.equals("unnamed.WeShopDetailAutoScroller") || name.equals("unnamed.SendCodeCountdownTask")) {
					app = false;
					break;
				}
				app |= name.startsWith("unnamed.") || name.startsWith("cn.ralrotra.");
			}
			// The current thread is left out because its own stack holds cn.ralrotra frames, this
			// class's among them.
			if (app && thread.getKey() != Thread.currentThread()) {
				return thread.getKey();
			}
		}
		return null;
	}
}
