/*
 * Robolectric tests that launch the `main` activity against a stub HTTP server loaded from a JSON
 * fixture, then check what it stored, showed and started. Most tests start the server, build the
 * activity through `start`, and poll with TestSupport.waitFor until `main.getConfig` is non-null,
 * because the load finishes asynchronously. Each click that starts a screen is read back with one
 * getNextStartedActivity call, so clicks and reads must stay paired in order. The shared `server`
 * field lets tearDown stop whatever a test started.
 */
package cn.ralrotra.client3198490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.InnerItem;

/** main: the start from the launcher, the action groups, the load error with retry, the exit. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Stays null until a test starts a server; the failed-load test starts it only after the error
	 * dialog appears.
	 */
	private StubServer server;

	@After
	public void tearDown() {
		// The null check covers a test that fails or stops before it starts its server.
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * When `registered` is true, a login string is written with commit(), so it is on disk before
	 * setup() runs the lifecycle. With false, nothing is stored, and the first test expects the
	 * activity to register the device itself.
	 */
	private main start(boolean registered) {
		if (registered) {
			org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
					.putString("loginstr", "known-device").commit();
		}
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// setup() runs create, start and resume at once, so any preference or shadow state the
		// activity reads must be prepared before this call.
		ActivityController<main> controller = Robolectric.buildActivity(main.class, launcher).setup();
		return controller.get();
	}

	/**
	 * Asks the adapter for a fresh row with a null convertView, so the label can be read whether
	 * or not the grid has laid out its children.
	 */
	private static String label(main activity, int position) {
		GridView grid = (GridView) activity.findViewById(R.id.id_118);
		View row = grid.getAdapter().getView(position, null, grid);
		return ((TextView) row.findViewById(R.id.id_28)).getText().toString();
	}

	@Test
	public void startsFromTheLauncherRegistersAndShowsTheHome() throws Exception {
		server = TestSupport.startServer("core-data.json");
		final main activity = start(false);
		TestSupport.waitFor(() -> main.getConfig(activity) != null);

		// last() returns the latest request to that path; non-null proves that auto-registration
		// ran when no login string was stored.
		assertNotNull(server.last("/passport/UserRegAuto"));
		assertEquals(server.data.getJSONArray("accounts").getJSONObject(0).getString("LoginStr"),
				activity.getSharedPreferences("login", 0).getString("loginstr", ""));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.id_114).getVisibility());
		GridView grid = (GridView) activity.findViewById(R.id.id_118);
		// Three cells: the fixture's two action groups (the retry test counts 2 for the same
		// fixture) plus one fixed last cell labelled by R.string.str_3a.
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("About", label(activity, 0));
		assertEquals("News", label(activity, 1));
		assertEquals(activity.getString(R.string.str_3a), label(activity, 2));
		WebView webView = (WebView) activity.findViewById(R.id.main_webview);
		assertTrue(shadowOf(webView).getLastLoadedUrl().contains("/utility/Home.aspx"));
	}

	@Test
	public void anActionGroupOpensItsActionOrItsSubList() throws Exception {
		server = TestSupport.startServer("core-data.json");
		final main activity = start(true);
		TestSupport.waitFor(() -> main.getConfig(activity) != null);
		GridView grid = (GridView) activity.findViewById(R.id.id_118);

		// Position 0 starts BaseActivity with only an ActionItem and no InnerItem, while position
		// 1 also adds an InnerItem with showSub set. Each getNextStartedActivity consumes the
		// intent from the click just before it.
		grid.getAdapter().getView(0, null, grid).performClick();
		Intent single = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), single.getComponent().getClassName());
		assertEquals("About us", ((ActionItem) single.getSerializableExtra("ActionItem")).title);
		assertEquals(null, single.getSerializableExtra("InnerItem"));

		grid.getAdapter().getView(1, null, grid).performClick();
		Intent several = shadowOf(activity).getNextStartedActivity();
		assertEquals("Latest news", ((ActionItem) several.getSerializableExtra("ActionItem")).title);
		assertTrue(((InnerItem) several.getSerializableExtra("InnerItem")).showSub);

		// the home page's links name actions and action groups the same way
		WebView webView = (WebView) activity.findViewById(R.id.main_webview);
		// A true return means the client consumed the link itself. The link numbers are not grid
		// positions: "actiongroup:2" opens the same group as grid cell 1, and "action:0" opens
		// "About us".
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "actiongroup:2"));
		assertEquals("Latest news", ((ActionItem) shadowOf(activity).getNextStartedActivity()
				.getSerializableExtra("ActionItem")).title);
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "action:0"));
		assertEquals("About us", ((ActionItem) shadowOf(activity).getNextStartedActivity()
				.getSerializableExtra("ActionItem")).title);

		// The page is built from the group's own intent, so its sub-list gets one child per entry
		// in that group: two here.
		final BaseActivity page = Robolectric.buildActivity(BaseActivity.class, several).setup().get();
		LinearLayout subList = (LinearLayout) page.findViewById(R.id.sub_list);
		assertEquals(2, subList.getChildCount());
		TextView title = (TextView) page.findViewById(R.id.head_title);
		assertEquals("Latest news", title.getText().toString());
		page.findViewById(R.id.head_toggle).performClick();
		// Either a moved left edge or a positive left margin counts as the slide having started.
		TestSupport.waitFor(() -> page.pageLayout.getLeft() > 0
				|| ((android.widget.RelativeLayout.LayoutParams) page.pageLayout.getLayoutParams()).leftMargin > 0);
		// Lets the slide finish before the second sub entry is clicked; that click should retitle
		// the page to "Local news".
		TestSupport.idleFor(1000);
		subList.getChildAt(1).performClick();
		TestSupport.waitFor(() -> "Local news".equals(title.getText().toString()));
	}

	@Test
	public void theMenusActionsEntryOpensTheGroupsSubList() throws Exception {
		server = TestSupport.startServer("core-data.json");
		final main activity = start(true);
		TestSupport.waitFor(() -> main.getConfig(activity) != null);
		GridView grid = (GridView) activity.findViewById(R.id.id_118);
		grid.getAdapter().getView(1, null, grid).performClick();
		Intent group = shadowOf(activity).getNextStartedActivity();
		final BaseActivity page = Robolectric.buildActivity(BaseActivity.class, group).setup().get();
		// The menu key adds a panel as the last child of base_root, with the GridView as its first
		// child; menu entry 2, labelled R.string.str_39, should slide the page open as the head
		// toggle does.
		page.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		ViewGroup root = (ViewGroup) page.findViewById(R.id.base_root);
		GridView menu = (GridView) ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(0);
		View actions = menu.getAdapter().getView(2, null, menu);
		assertEquals(page.getString(R.string.str_39), ((TextView) actions.findViewById(R.id.menu_item_label)).getText().toString());
		actions.performClick();
		TestSupport.waitFor(() -> ((android.widget.RelativeLayout.LayoutParams) page.pageLayout.getLayoutParams()).leftMargin > 0);
	}

	@Test
	public void aFailedLoadShowsTheErrorDialogAndRetryLoads() throws Exception {
		// No server is running yet, so the first load fails and raises the dialog titled
		// R.string.str_28.
		final main activity = start(true);
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.str_28), shadowOf(dialog).getTitle().toString());

		// The server is started before the positive button is pressed, so the retry succeeds and
		// yields the fixture's two groups.
		server = TestSupport.startServer("core-data.json");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> main.getConfig(activity) != null);
		assertEquals(2, main.getConfig(activity).actionGroups.size());
	}

	@Test
	public void theBackKeyOnTheHomeAsksBeforeExiting() throws Exception {
		server = TestSupport.startServer("core-data.json");
		final main activity = start(true);
		TestSupport.waitFor(() -> main.getConfig(activity) != null);

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.confirm_exit), shadowOf(dialog).getMessage().toString());
		// The back key only raises a confirmation; the activity finishes after the positive button
		// and idle() have run the posted work.
		assertTrue(!activity.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theFirstLocationFixStartsTheLoadWithTheLocation() throws Exception {
		server = TestSupport.startServer("core-data.json");
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
				.putString("loginstr", "known-device").commit();
		// The controller is built but not set up, so the network provider can be enabled before
		// the lifecycle asks for location updates.
		ActivityController<main> controller = Robolectric.buildActivity(main.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		LocationManager manager = (LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		final main activity = controller.setup().get();
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(31.2);
		fix.setLongitude(121.5);
		shadowOf(manager).simulateLocation(fix);
		TestSupport.waitFor(() -> main.getConfig(activity) != null);
		// The fix 31.2/121.5 must reach the config request as the Loc parameter "31.2,121.5",
		// latitude first.
		assertEquals("31.2,121.5", server.last("/utility/Config").param("Loc"));
	}

	@Test
	public void aNewVersionShowsItsNoticeOnce() throws Exception {
		server = TestSupport.startServer("core-data.json");
		final main activity = start(true);
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Version 2.0 brings the shop".equals(
						String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		// onPause is called by hand before the preference is read, so the test expects the shown
		// notice's id "n7" to be saved by then.
		activity.onPause();
		assertEquals("n7", activity.getSharedPreferences("notify", 0).getString("NotifyLastID", ""));
	}
}
