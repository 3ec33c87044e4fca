/*
 * Opens the web mode with a launched WEB_MODE action against the web-data.json stub server and
 * drives it through the Robolectric WebView shadow. Page loads, history, errors and the chrome
 * client's file chooser are simulated by calling the client callbacks directly. launch and
 * lastAlert are shared with the other activity tests, which build their activities from the intent
 * that launch returns.
 */
package cn.ralrotra.client3198490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

/** The web mode: its page, toolbar, back key, file chooser, exit question, full screen and advert. */
@RunWith(RobolectricTestRunner.class)
public class HtmlModeActivityTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("web-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Launches an action of the type from a page, as a menu entry does; gives the intent it started. */
	public static Intent launch(int type, String sourceId, String param) {
		// A plain BaseActivity serves as the launching page; the intent it starts is captured, not
		// run.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		action.type = type;
		action.title = "Tea house";
		action.sourceId = sourceId;
		action.actionParam = param;
		ActionLauncher.launch(host, action, null);
		return shadowOf(host).getNextStartedActivity();
	}

	/**
	 * Returns the message of the most recent AlertDialog; a test that checks two dialogs calls
	 * ShadowAlertDialog.reset() in between.
	 */
	static String lastAlert() {
		return shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private HtmlModeActivity open(String param) {
		HtmlModeActivity activity = Robolectric
				.buildActivity(HtmlModeActivity.class, launch(ActionLauncher.WEB_MODE, "/utility/Home.aspx", param)).setup().get();
		// The web view may not exist yet when setup() returns, so the helper waits for the field
		// before handing back the activity.
		TestSupport.waitFor(() -> activity.webView != null);
		return activity;
	}

	/**
	 * A down and an up at the same point, which the views treat as a tap.
	 */
	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	@Test
	public void webModeLoadsItsPageAndItsToolbarGoesBackForwardAndReloads() {
		HtmlModeActivity activity = open("");
		// The start URL is the server_url string plus the path, as WebModeInfo builds it for a
		// leading slash.
		String home = activity.getString(R.string.server_url) + "/utility/Home.aspx";
		assertEquals(home, shadowOf(activity.webView).getLastLoadedUrl());
		// Without options, the close button stays hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.webMode_closeButton).getVisibility());
		// Finishing the page unblocks network images and sets the activity title to the page URL.
		shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, home);
		assertFalse(activity.webView.getSettings().getBlockNetworkImage());
		assertEquals(home, activity.getTitle().toString());
		// Two history entries make back and forward possible; each toolbar button must call the
		// WebView exactly once.
		shadowOf(activity.webView).pushEntryToHistory(home);
		shadowOf(activity.webView).pushEntryToHistory(home + "?page=2");
		activity.findViewById(R.id.webMode_backButton).performClick();
		assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
		activity.findViewById(R.id.webMode_forwardButton).performClick();
		assertEquals(1, shadowOf(activity.webView).getGoForwardInvocations());
		activity.findViewById(R.id.webMode_refreshButton).performClick();
		assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
	}

	@Test
	public void backKeyGoesBackThroughThePagesThenAsksToPressAgain() {
		HtmlModeActivity activity = open("");
		shadowOf(activity.webView).pushEntryToHistory("http://a/1");
		shadowOf(activity.webView).pushEntryToHistory("http://a/2");
		// With history, the back key goes back in the WebView instead of leaving.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
		// Back at the first entry, the next press returns false and a toast asks for another
		// press.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(activity.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onTheFirstPageBackAndHomeAskBeforeExiting() {
		HtmlModeActivity activity = open("");
		// With no history, the toolbar's back button asks before exiting, and so does its home
		// button.
		activity.findViewById(R.id.webMode_backButton).performClick();
		assertEquals(activity.getString(R.string.confirm_exit), lastAlert());
		// Clears the recorded dialogs so the next check sees only the home button's dialog.
		org.robolectric.shadows.ShadowAlertDialog.reset();
		activity.findViewById(R.id.webMode_homeButton).performClick();
		assertEquals(activity.getString(R.string.confirm_exit), lastAlert());
	}

	@Test
	public void theFileChooserHandsThePickedFileToThePage() {
		HtmlModeActivity activity = open("");
		Uri[][] picked = new Uri[1][];
		// The callback stores what the page would receive; the params ask for one image file.
		shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, value -> picked[0] = value,
				new WebChromeClient.FileChooserParams() {
					public int getMode() { return MODE_OPEN; }
					public String[] getAcceptTypes() { return new String[] { "image/*" }; }
					public boolean isCaptureEnabled() { return false; }
					public CharSequence getTitle() { return null; }
					public String getFilenameHint() { return null; }
					public Intent createIntent() { return null; }
				});
		org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		// The chooser is started for a result with request code 1 and wraps an intent for the
		// accepted type.
		assertEquals(1, chooser.requestCode);
		assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		Uri file = Uri.parse("content://media/images/7");
		// Returning RESULT_OK with a URI delivers that URI as the first element of the callback's
		// array.
		shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
		assertEquals(file, picked[0][0]);
	}

	@Test
	public void fullScreenHidesTheToolbarOnTouchAndTheMenuHandleBringsItBack() {
		// fullscreen sets the window's fullscreen flag, and landscape fixes the orientation.
		HtmlModeActivity activity = open("fullscreen,landscape");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// A tap on the page hides the toolbar and shows the homeButton handle in its place.
		tap(activity.webView);
		assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.homeButton).getVisibility());
		View handle = activity.findViewById(R.id.homeButton);
		long now = SystemClock.uptimeMillis();
		handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// A 35-pixel drag is not a tap, so the toolbar stays hidden.
		handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 40, 0));
		handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 40, 0));
		assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
		// A plain tap brings the toolbar back, now without its home button.
		tap(handle);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.webMode_homeButton).getVisibility());
	}

	@Test
	public void withoutToolbarTheModeShowsOnlyThePage() {
		// notoolbar removes both the toolbar and its handle.
		HtmlModeActivity activity = open("portrait,notoolbar");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.homeButton).getVisibility());
	}

	@Test
	public void aPageThatFailsToLoadIsTold() {
		HtmlModeActivity activity = open("");
		WebView page = activity.webView;
		// Error code -2 with its description; the toast joins html_error and the description with
		// a colon.
		shadowOf(page).getWebViewClient().onReceivedError(page, -2, "host lookup failed", "http://nowhere/");
		assertEquals(activity.getString(R.string.html_error) + ": host lookup failed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theConfigurationsAdvertShowsOverThePageAndOpensItsAction() {
		// main loads the configuration from the stub server, and its bar icon is the advert.
		main home = Robolectric.buildActivity(main.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		TestSupport.waitFor(() -> "/images/advert.png".equals(main.getLoadedConfig().barIconUrl));
		// The configuration's first action opens the web mode.
		ActionLauncher.launch(home, main.getLoadedConfig().actions.get(0), null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
		ImageView icon = (ImageView) activity.findViewById(R.id.webMode_advIcon);
		// The icon is loaded asynchronously and then gets a click listener.
		TestSupport.waitFor(() -> icon.getDrawable() != null && icon.hasOnClickListeners());
		icon.performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		// The click launches the advert's action with source /images/b.png and hides the
		// container.
		assertEquals("/images/b.png", opened.getStringExtra("SourceID"));
		assertEquals(View.GONE, activity.findViewById(R.id.container).getVisibility());
		assertNotNull(server.last("/images/advert"));
	}
}
