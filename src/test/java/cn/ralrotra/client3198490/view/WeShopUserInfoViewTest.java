/*
 * Robolectric tests for the user's page against a stub loaded from user-data.json. Each test
 * launches PERSONAL_CENTER from a bare host. The launch first checks the login string against the
 * stub and then starts the page, which opened() builds from the recorded intent. Tests change the
 * stub's data and then reload the page, either by a pull, by returning from the favourites or by
 * returning from the profile, and then wait for the changed badge or name. Clicks that start
 * another screen are checked through the ActionItem on the recorded intent.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ServerConfig;

/** The user's own page: user and order counts, the login check, pull to refresh, its rows, the favourites, the profile. */
@RunWith(RobolectricTestRunner.class)
public class WeShopUserInfoViewTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer("user-data.json");
		// The stub resolves this login string to user 42; aGuestIsToldToLogIn swaps in one the
		// stub does not know.
		ServerConfig.loginString = "device-42";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens the user's page from a page, as its menu entry does; gives the page's host. */
	static BaseActivity launch(int type, String param) {
		// A bare BaseActivity serves as the host; ActionLauncher.launch records its starts on this
		// host's shadow.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		action.type = type;
		action.actionParam = param;
		ActionLauncher.launch(host, action, null);
		return host;
	}

	/** The screen that the page opened. */
	static BaseActivity opened(Activity host) {
		Intent[] started = new Intent[1];
		// The array cell lets the lambda keep the intent, because getNextStartedActivity removes
		// it from the queue as it returns it.
		TestSupport.waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
		return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
	}

	/** A finger pulling the view down by 300 pixels from y and letting go. */
	static void pull(View view, float y) {
		long t = SystemClock.uptimeMillis();
		// Down at y, two moves of 150 pixels each, and an up at the last move's position, 20 ms
		// apart at x of 100.
		float[] ys = { y, y + 150, y + 300, y + 300 };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < ys.length; i++) {
			MotionEvent event = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
			view.dispatchTouchEvent(event);
			// Each event is recycled once dispatched, returning it to MotionEvent's pool.
			event.recycle();
		}
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void addOrder(StubServer server, String state) throws Exception {
		// Uid 42 gives the order to the fixture user; the State picks the badge it is counted
		// under.
		server.data.getJSONArray("weshopOrders").put(new JSONObject().put("Uid", 42).put("State", state));
	}

	private static ActionItem nextAction(Activity activity) {
		// Takes the next started intent off the queue, so successive calls read successive starts.
		return (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
	}

	@Test
	public void showsTheUserAndTheOrderCountsByState() {
		BaseActivity activity = opened(launch(ActionLauncher.PERSONAL_CENTER, ""));
		// The loading view is hidden once the counts have arrived.
		TestSupport.waitFor(() -> activity.findViewById(R.id.user_info_loading).getVisibility() == View.GONE);
		assertEquals("Lin", text(activity, R.id.user_info_name));
		assertEquals("2", text(activity, R.id.user_info_badge_wait_pay));
		assertEquals("1", text(activity, R.id.user_info_badge_wait_ship));
		// A state with no orders hides its badge; the wait-pay and wait-ship badges show their
		// counts.
		assertEquals(View.GONE, activity.findViewById(R.id.user_info_badge_refund).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.user_info_profile).getVisibility());
		assertEquals("Tea cup", text(activity, R.id.user_info_top_item0));
		assertEquals(View.GONE, activity.findViewById(R.id.user_info_list_item1).getVisibility());
	}

	@Test
	public void openingThePageChecksTheLoginAndKeepsTheUser() {
		opened(launch(ActionLauncher.PERSONAL_CENTER, ""));
		// The login check stores the user's id, name and key in static fields of MyApplication.
		TestSupport.waitFor(() -> "42".equals(MyApplication.userId));
		assertEquals("Lin", MyApplication.userName);
		assertEquals("key-42", MyApplication.userKey);
	}

	@Test
	public void pullingThePageDownLoadsTheCountsAgain() throws Exception {
		BaseActivity activity = opened(launch(ActionLauncher.PERSONAL_CENTER, ""));
		TestSupport.waitFor(() -> activity.findViewById(R.id.user_info_loading).getVisibility() == View.GONE);
		addOrder(server, "WaitReceive");
		// The pull goes to the page's root view, the first child of contentLayout.
		pull(activity.contentLayout.getChildAt(0), 150);
		TestSupport.waitFor(() -> "1".equals(text(activity, R.id.user_info_badge_wait_receive)));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.user_info_badge_wait_receive).getVisibility());
	}

	@Test
	public void theShopRowsAndTheBannerOpenTheirActions() {
		BaseActivity activity = opened(launch(ActionLauncher.PERSONAL_CENTER, ""));
		activity.findViewById(R.id.user_info_top_item1).performClick();
		// These rows, the banner and the footer start a screen directly, and the link they open
		// travels as the ActionItem's sourceId.
		assertEquals("http://127.0.0.1/pot.html", nextAction(activity).sourceId);
		activity.findViewById(R.id.user_info_list_item0).performClick();
		assertEquals("http://127.0.0.1/green.html", nextAction(activity).sourceId);
		activity.findViewById(R.id.user_info_banner).performClick();
		assertEquals("http://127.0.0.1/sale.html", nextAction(activity).sourceId);
		activity.findViewById(R.id.user_info_footer_more).performClick();
		assertEquals("http://127.0.0.1/shops.html", nextAction(activity).sourceId);
		// The top "more" entry and the dynamics entry send a request before anything starts, so
		// the test waits for the request instead of a start.
		activity.findViewById(R.id.user_info_top_more).performClick();
		TestSupport.waitFor(() -> server.last("/weshop/shop/wsindex") != null);
		assertEquals("1", server.last("/weshop/shop/wsindex").param("shopId"));
		activity.findViewById(R.id.user_info_dynamics).performClick();
		TestSupport.waitFor(() -> server.last("/weshop/user/WsFriendDynamic") != null);
	}

	@Test
	public void theFavouritesOpenFilteredAndComingBackLoadsTheCountsAgain() throws Exception {
		BaseActivity activity = opened(launch(ActionLauncher.PERSONAL_CENTER, ""));
		TestSupport.waitFor(() -> activity.findViewById(R.id.user_info_loading).getVisibility() == View.GONE);
		activity.findViewById(R.id.user_info_favourites).performClick();
		Intent[] favourites = new Intent[1];
		TestSupport.waitFor(() -> (favourites[0] = shadowOf(activity).getNextStartedActivity()) != null);
		// The favourites open with filter type 6 and with their list already fetched, carried as
		// ListInfo.
		assertEquals("FilterType=6", ((ActionItem) favourites[0].getSerializableExtra("ActionItem")).actionParam);
		assertNotNull(favourites[0].getSerializableExtra("ListInfo"));
		addOrder(server, "Refund");
		// Coming back reloads the counts even when the favourites were cancelled and return no
		// data, so the added refund order shows up.
		shadowOf(activity).receiveResult(favourites[0], Activity.RESULT_CANCELED, null);
		TestSupport.waitFor(() -> "1".equals(text(activity, R.id.user_info_badge_refund)));
	}

	@Test
	public void theProfileOpensTheHomePageAndComingBackShowsTheUserAgain() throws Exception {
		BaseActivity activity = opened(launch(ActionLauncher.PERSONAL_CENTER, ""));
		activity.findViewById(R.id.user_info_profile).performClick();
		Intent[] home = new Intent[1];
		TestSupport.waitFor(() -> (home[0] = shadowOf(activity).getNextStartedActivity()) != null);
		// The profile first fetches the home page for uid 42 and passes it to the screen it
		// starts.
		assertEquals("42", server.last("/weshop/user/WsHomePage").param("hpUid"));
		assertNotNull(home[0].getSerializableExtra("HomePage"));
		server.data.getJSONArray("weshopUsers").getJSONObject(0).put("Name", "Lin Mei");
		// Coming back from the profile loads the user again, so the renamed user is shown.
		shadowOf(activity).receiveResult(home[0], Activity.RESULT_CANCELED, null);
		TestSupport.waitFor(() -> "Lin Mei".equals(text(activity, R.id.user_info_name)));
	}

	@Test
	public void aGuestIsToldToLogIn() {
		// An unknown login string makes the stub report that the user must log in, and the page
		// never opens.
		ServerConfig.loginString = "device-new";
		launch(ActionLauncher.PERSONAL_CENTER, "");
		TestSupport.waitFor(() -> "Please log in first".equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void noAnswerShowsTheNetworkError() {
		server.stop();
		BaseActivity host = launch(ActionLauncher.PERSONAL_CENTER, "");
		// The network error alert is shown on the host, because the page is never started.
		TestSupport.waitFor(() -> host.getString(R.string.str_f).equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void countsRefusedOnReloadShowTheServersMessage() throws Exception {
		BaseActivity activity = opened(launch(ActionLauncher.PERSONAL_CENTER, ""));
		TestSupport.waitFor(() -> activity.findViewById(R.id.user_info_loading).getVisibility() == View.GONE);
		// Without LoginStr on the fixture user, the stub refuses the reload that the pull
		// triggers.
		server.data.getJSONArray("weshopUsers").getJSONObject(0).remove("LoginStr");
		pull(activity.contentLayout.getChildAt(0), 150);
		TestSupport.waitFor(() -> "Please log in first".equals(CListViewTest.latestAlertMessage()));
	}
}
