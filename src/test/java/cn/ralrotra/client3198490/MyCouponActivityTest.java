/*
 * Robolectric tests for MyCouponActivity against a stub server loaded from coupon-data.json, with
 * paging, offer answers, row reuse, code entry and the empty state. startServer also sets the
 * static ServerConfig.loginString, and stopServer clears it, because static state would otherwise
 * carry into the next test. `open` launches the screen through ActionLauncher as the app does,
 * then waits until the list has an adapter and the expected number of coupons. Tests then edit
 * `server.data` or stop the server and check rows, requests and the server's stored state.
 */
package cn.ralrotra.client3198490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3198490.component.PullListView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("coupon-data.json");
		// A static field read by the client; stopServer resets it to "" so later tests start
		// signed out.
		ServerConfig.loginString = "login-2";
	}

	@After
	public void stopServer() {
		ServerConfig.loginString = "";
		server.stop();
	}

	/** Opens the coupons as the app does (action type 200025) and waits for the first page. */
	private static MyCouponActivity open(int count) {
		Application app = RuntimeEnvironment.getApplication();
		ActionItem action = new ActionItem();
		action.type = ActionLauncher.MY_COUPONS;
		// Launching from the application context puts the intent on the application's shadow,
		// which is where it is read back.
		ActionLauncher.launch(app, action, null);
		Intent intent = shadowOf(app).getNextStartedActivity();
		MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
		// Both conditions are needed: the adapter can appear before the page arrives, and `count`
		// is the size of the first page, not of the whole list.
		TestSupport.waitFor(() -> MyCouponActivity.getListView(activity).getAdapter() != null
				&& MyCouponActivity.getCoupons(activity).size() == count);
		return activity;
	}

	/** A row of the list (row 0 is the list's head). */
	private static View row(MyCouponActivity activity, int position) {
		PullListView list = MyCouponActivity.getListView(activity);
		// A fresh row with a null convertView, so each call inflates new views.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void theCouponsComePageByPageAndAnEntryOpensItsAction() throws Exception {
		JSONArray all = server.data.getJSONArray("weshopCoupons");
		// Adds 18 coupons (ids 10 to 27) to the fixture's 3, giving 21, so the first page holds 20
		// and one is left for page 2.
		for (int i = 10; i < 28; i++) {
			all.put(new JSONObject().put("Id", i).put("Uid", 2).put("Type", 2).put("Title", "Ticket " + i));
		}
		MyCouponActivity activity = open(20);
		PullListView list = MyCouponActivity.getListView(activity);
		assertTrue(!list.isLastPage);
		assertEquals("Tea coupon", ((TextView) row(activity, 1).findViewById(R.id.ItemButtonTextView)).getText().toString());
		assertEquals(activity.getString(R.string.useful_life) + "2026.01.01-2026.12.31",
				((TextView) row(activity, 1).findViewById(R.id.id_154)).getText().toString());
		// Scrolling with first 0, 21 visible and 21 total reaches the end and asks for the next
		// page; after it the list holds 21 and is marked last.
		list.onScroll(list, 0, 21, 21);
		TestSupport.waitFor(() -> MyCouponActivity.getCoupons(activity).size() == 21 && list.isLastPage);
		assertEquals("2", server.last("/weshop/coupon/wsusercouponlist").param("CurrentPage"));
		// Position 1 is the first coupon, because 0 is the head; its click starts an OPEN_URL
		// action.
		list.performItemClick(null, 1, 0);
		ActionItem opened = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(ActionLauncher.OPEN_URL, opened.type);
	}

	@Test
	public void offersAreAcceptedAndRejected() throws Exception {
		MyCouponActivity activity = open(3);
		// Row 2 is the second coupon, a pending offer. Accepting it sets logId to 0 locally and on
		// the server. Rejecting row 3 removes it, so 3 becomes 2 in both places.
		assertEquals("[Waiting]", ((TextView) row(activity, 2).findViewById(R.id.ItemStateView)).getText().toString());
		row(activity, 2).findViewById(R.id.ItemPayButton).performClick();
		TestSupport.waitFor(() -> MyCouponActivity.getCoupons(activity).get(1).logId == 0);
		assertEquals(0, server.data.getJSONArray("weshopCoupons").getJSONObject(1).getInt("LogId"));
		row(activity, 3).findViewById(R.id.ItemRembButton).performClick();
		TestSupport.waitFor(() -> MyCouponActivity.getCoupons(activity).size() == 2);
		assertEquals(2, server.data.getJSONArray("weshopCoupons").length());
	}

	@Test
	public void aRecycledOfferRowShowsItsOwnDetailAndRemark() throws Exception {
		MyCouponActivity activity = open(3);
		PullListView list = MyCouponActivity.getListView(activity);
		View recycled = row(activity, 3);
		assertEquals("From Wang", ((TextView) recycled.findViewById(R.id.ItemDetailView)).getText().toString());
		// The view inflated for row 3 is reused for row 2, which must show its own title again and
		// clear the detail, so no text from the earlier row stays.
		list.getAdapter().getView(2, recycled, list);
		assertEquals(View.VISIBLE, recycled.findViewById(R.id.ItemTitleView).getVisibility());
		assertEquals("Over 50", ((TextView) recycled.findViewById(R.id.ItemTitleView)).getText().toString());
		assertEquals("", ((TextView) recycled.findViewById(R.id.ItemDetailView)).getText().toString());
	}

	/**
	 * Opens the code dialog, types the code and submits it; the result arrives asynchronously, so
	 * callers wait on a toast or dialog.
	 */
	private static void draw(MyCouponActivity activity, String code) {
		activity.findViewById(R.id.coupon_draw).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coupon_code)).setText(code);
		dialog.findViewById(R.id.coupon_code_ok).performClick();
	}

	@Test
	public void aCouponIsDrawnByItsCodeAndAWrongCodeOrNoAnswerIsToldOff() throws Exception {
		MyCouponActivity activity = open(3);
		// An unknown code is answered with the server's message as a toast. A valid one opens a
		// second dialog, and its OK adds the coupon (3 becomes 4) and marks the key drawn on the
		// server.
		draw(activity, "NOPE");
		TestSupport.waitFor(() -> "No coupon has this code".equals(ShadowToast.getTextOfLatestToast()));
		draw(activity, "TEA2026");
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupon_drawn_title) != null);
		Dialog shown = ShadowDialog.getLatestDialog();
		assertEquals("New year coupon", ((TextView) shown.findViewById(R.id.coupon_drawn_title)).getText().toString());
		shown.findViewById(R.id.coupon_drawn_ok).performClick();
		TestSupport.waitFor(() -> MyCouponActivity.getCoupons(activity).size() == 4);
		assertTrue(server.data.getJSONArray("weshopCouponKeys").getJSONObject(0).getBoolean("Drawn"));
		// With no server, the failure shows R.string.str_f, and the progress dialog must be
		// dismissed rather than left open.
		server.stop();
		draw(activity, "TEA2026");
		TestSupport.waitFor(() -> activity.getString(R.string.str_f).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!MyCouponActivity.getProgressDialog(activity).isShowing());
	}

	@Test
	public void noCouponsShowTheEmptyView() throws Exception {
		server.data.put("weshopCoupons", new JSONArray());
		Application app = RuntimeEnvironment.getApplication();
		// Opened with a plain intent rather than through ActionLauncher; an empty first page shows
		// the empty view and hides the list.
		MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class, new Intent(app, MyCouponActivity.class)).setup().get();
		TestSupport.waitFor(() -> MyCouponActivity.getEmptyView(activity).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, MyCouponActivity.getListView(activity).getVisibility());
	}
}
