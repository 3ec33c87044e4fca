/*
 * Robolectric tests for a user's home page, run against a StubServer loaded from user-data.json
 * with ServerConfig.loginString set to the viewer's login. Pages open through
 * WeShopUserInfoViewTest.launch and then opened, and the list under test is whichever view sits
 * first in the pc_list_frame frame. Each tab button triggers a WsHomePage request, and its kid
 * parameter, read back from the server's last request, tells which tab was loaded. Tests wait on
 * that value together with the adapter's row count, because switching tabs replaces the adapter
 * after the answer arrives. Edits to server.data between actions show whether pulls, paging and
 * returning from another screen make the view reload.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import cn.ralrotra.client3198490.component.PullListView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ServerConfig;

/** A user's home page: the user, the four tabs, ending the follow, pull to refresh, its rows. */
@RunWith(RobolectricTestRunner.class)
public class WeShopPersonalCenterViewTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer("user-data.json");
		ServerConfig.loginString = "device-7";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static BaseActivity openHome(String param) {
		// The parameter string is appended to the launch's own query, so callers start it with
		// "&".
		return WeShopUserInfoViewTest.opened(WeShopUserInfoViewTest.launch(ActionLauncher.USER_HOME, param));
	}

	private static ListView list(Activity activity) {
		// The list is looked up again on every call, since the frame's first child is the list
		// currently in use.
		return (ListView) ((FrameLayout) activity.findViewById(R.id.pc_list_frame)).getChildAt(0);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String kid(StubServer server) {
		// Reads kid from the most recent home-page request, so it names the last tab that asked
		// the server.
		return server.last("/weshop/user/WsHomePage").param("kid");
	}

	@Test
	public void showsTheUserWithHisFansAndHisGoodsTwoToARow() {
		BaseActivity activity = openHome("&hpUid=42");
		assertEquals("Lin", text(activity, R.id.pc_name));
		assertEquals("Fans 1", text(activity, R.id.pc_fans));
		assertEquals("Following", text(activity, R.id.pc_follow));
		// Goods are shown two to a row, so the count of 2 is of rows, not of items.
		assertEquals(2, list(activity).getAdapter().getCount());
		// Row 1 is built without a recycled view; the test expects its id_182 text to be the item
		// title and its id_184 view to be invisible.
		View row = list(activity).getAdapter().getView(1, null, list(activity));
		assertEquals("Tea tray", ((TextView) row.findViewById(R.id.id_182)).getText().toString());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.id_184).getVisibility());
	}

	@Test
	public void eachTabLoadsItsList() {
		BaseActivity activity = openHome("&hpUid=42");
		ListView list = list(activity);
		// the first tab's goods are two rows as well: the list has to show the second tab's own
		ListAdapter goods = list.getAdapter();
		activity.findViewById(R.id.pc_tab_two).performClick();
		TestSupport.waitFor(() -> "2".equals(kid(server)) && list.getAdapter() != goods && list.getAdapter().getCount() == 2);
		// Clicking id_180 in the second tab's first row must start an activity whose ActionItem
		// sourceId is that row's page.
		list.getAdapter().getView(0, null, list).findViewById(R.id.id_180).performClick();
		assertEquals("http://127.0.0.1/garden.html",
				((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
		activity.findViewById(R.id.pc_tab_three).performClick();
		TestSupport.waitFor(() -> "3".equals(kid(server)) && list.getAdapter().getCount() == 3);
		View dynamic = list.getAdapter().getView(0, null, list);
		assertEquals("Opened a new shop", ((TextView) dynamic.findViewById(R.id.id_25)).getText().toString());
		activity.findViewById(R.id.pc_tab_four).performClick();
		TestSupport.waitFor(() -> "4".equals(kid(server)) && list.getAdapter().getCount() == 1);
		View post = list.getAdapter().getView(0, null, list);
		assertEquals("Spring tea has arrived", ((TextView) post.findViewById(R.id.id_25)).getText().toString());
		// Going back to the first tab shows its two rows at once, with no wait, so the goods
		// adapter is reused rather than fetched again.
		activity.findViewById(R.id.pc_tab_one).performClick();
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void endingTheFollowShowsTheFollowButton() throws Exception {
		BaseActivity activity = openHome("&hpUid=42");
		// The viewer already follows this user, so the button ends the follow. It must turn to
		// "Follow TA", the fan count must drop from 1 to 0, and the server's follow list must
		// empty.
		activity.findViewById(R.id.pc_follow).performClick();
		TestSupport.waitFor(() -> text(activity, R.id.pc_follow).equals("Follow TA"));
		assertEquals("Fans 0", text(activity, R.id.pc_fans));
		assertEquals(0, server.data.getJSONArray("weshopFollows").length());
	}

	@Test
	public void pullingTheListDownLoadsTheTabAgain() throws Exception {
		BaseActivity activity = openHome("&hpUid=42");
		// After the pull, the two extra goods must raise the row count from 2 to 3, which can only
		// happen if the pull fetches the first tab again.
		server.data.getJSONArray("weshopItems").put(new JSONObject().put("ItemId", 14).put("ShopId", 1)
				.put("Title", "Tea caddy").put("Images", new org.json.JSONArray().put("/img/caddy.png")).put("Price", 9));
		server.data.getJSONArray("weshopItems").put(new JSONObject().put("ItemId", 15).put("ShopId", 1)
				.put("Title", "Tea towel").put("Images", new org.json.JSONArray().put("/img/towel.png")).put("Price", 5));
		TestSupport.idleFor(100);
		pullList(activity);
		TestSupport.waitFor(() -> list(activity).getAdapter().getCount() == 3);
	}

	/** Pulls the list down from its top. */
	private static void pullList(BaseActivity activity) {
		View view = activity.contentLayout.getChildAt(0);
		int[] viewAt = new int[2];
		int[] listAt = new int[2];
		view.getLocationInWindow(viewAt);
		list(activity).getLocationInWindow(listAt);
		// The value handed to pull is the list's top offset inside the content view plus 10
		// pixels; with the list 200 px below the view's top it is 210.
		WeShopUserInfoViewTest.pull(view, listAt[1] - viewAt[1] + 10);
	}

	@Test
	public void aNewDynamicFirstShowsInTheRowOfAPostAfterThePull() throws Exception {
		BaseActivity activity = openHome("&hpUid=42");
		ListView list = list(activity);
		activity.findViewById(R.id.pc_tab_three).performClick();
		TestSupport.waitFor(() -> "3".equals(kid(server)) && list.getAdapter().getCount() == 3);
		JSONArray rows = server.data.getJSONArray("weshopHomeRows");
		// The new dynamic goes first and the old rows are appended after it. After the pull the
		// list has 4 rows, and the former first row sits at position 1.
		server.data.put("weshopHomeRows", new JSONArray().put(new JSONObject().put("Uid", 42).put("Type", 4)
				.put("Time", "2024-05-03 08:00").put("Dynamic", new JSONObject().put("Text", "Brewed a new blend"))));
		for (int i = 0; i < rows.length(); i++) {
			server.data.getJSONArray("weshopHomeRows").put(rows.get(i));
		}
		pullList(activity);
		// the list lays out its rows again: the post's row comes back for the dynamic now second
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 4
				&& "Opened a new shop".equals(((TextView) list.getChildAt(1).findViewById(R.id.id_25)).getText().toString()));
	}

	@Test
	public void theAlbumsNextPageShowsItsRows() throws Exception {
		// Twenty one-photo albums plus one album without photos: the first page of the second tab
		// shows 11 rows.
		for (int i = 0; i < 20; i++) {
			server.data.getJSONArray("weshopUserAlbums").put(new JSONObject().put("Uid", 42).put("Album", new JSONObject()
					.put("Photos", new JSONArray().put(new JSONObject().put("Title", "Photo " + i)
							.put("Images", new JSONArray().put("/img/photo.png"))))));
		}
		// the next page also has an album without photos
		server.data.getJSONArray("weshopUserAlbums").put(new JSONObject().put("Uid", 42).put("Album", new JSONObject()));
		BaseActivity activity = openHome("&hpUid=42");
		WeShopPersonalCenterView view = (WeShopPersonalCenterView) activity.contentLayout.getChildAt(0);
		PullListView list = (PullListView) list(activity);
		activity.findViewById(R.id.pc_tab_two).performClick();
		TestSupport.waitFor(() -> "2".equals(kid(server)) && list.getAdapter().getCount() == 11);
		// Reports all 11 rows as visible, which must request CurrentPage 2. Once its loading
		// dialog closes, the next page adds exactly one row, making 12.
		list.onScroll(list, 0, 11, 11);
		TestSupport.waitFor(() -> "2".equals(server.last("/weshop/user/WsHomePage").param("CurrentPage"))
				&& !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		assertEquals(12, list.getAdapter().getCount());
	}

	@Test
	public void aRowOpensItsActionAndComingBackShowsTheUserAgain() throws Exception {
		BaseActivity activity = openHome("&hpUid=42");
		ListView list = list(activity);
		activity.findViewById(R.id.pc_tab_three).performClick();
		TestSupport.waitFor(() -> "3".equals(kid(server)) && list.getAdapter().getCount() == 3);
		// Clicking id_24 on the first dynamic row opens its page. When that activity returns
		// RESULT_OK the view must load the user again, so a follow added meanwhile raises the fans
		// to 2 and the button stays "Following".
		list.getAdapter().getView(0, null, list).findViewById(R.id.id_24).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://127.0.0.1/newshop.html", ((ActionItem) opened.getSerializableExtra("ActionItem")).sourceId);
		server.data.getJSONArray("weshopFollows").put(new JSONObject().put("FollowId", "f3").put("Fan", 99).put("Uid", 42));
		shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, null);
		TestSupport.waitFor(() -> "Fans 2".equals(text(activity, R.id.pc_fans)));
		assertEquals("Following", text(activity, R.id.pc_follow));
	}

	@Test
	public void anUnknownUserShowsTheServersMessage() {
		WeShopUserInfoViewTest.launch(ActionLauncher.USER_HOME, "&hpUid=999");
		// An unknown hpUid makes the server answer with an error, and its message becomes the
		// alert.
		TestSupport.waitFor(() -> "No such user".equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void noAnswerShowsTheLoadFailure() {
		server.stop();
		BaseActivity host = WeShopUserInfoViewTest.launch(ActionLauncher.USER_HOME, "&hpUid=42");
		// With no server, the load must show the load_failure string rather than a server message.
		TestSupport.waitFor(() -> host.getString(R.string.load_failure).equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void aTabWithoutAnswerClosesItsLoadingDialog() {
		BaseActivity activity = openHome("&hpUid=42");
		WeShopPersonalCenterView view = (WeShopPersonalCenterView) activity.contentLayout.getChildAt(0);
		server.stop();
		activity.findViewById(R.id.pc_tab_two).performClick();
		// The loading dialog is already showing right after the tab click; the failed request must
		// close it and leave the list with an adapter.
		assertTrue(WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		TestSupport.waitFor(() -> !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		assertFalse(list(activity).getAdapter() == null);
	}
}
