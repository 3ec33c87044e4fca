/*
 * Tests the shop detail screen against a stub server seeded from maps-data.json, which each test
 * starts fresh and stops afterwards. Every test opens the screen the way a menu entry would,
 * through the launch and opened helpers of WeShopAroundViewTest. Success is checked in the views,
 * and failure through CListViewTest.latestAlertMessage. The failures covered are an unknown shop,
 * no active network and a server that no longer answers.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class WeShopAroundDetailViewTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		// A fresh server per test keeps data changed by one test away from the next.
		server = TestSupport.startServer("maps-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Reads the view again on every call, so it can sit inside waitFor conditions that poll until
	 * the load has filled the view.
	 */
	static String text(BaseActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void shopDetailShowsTheShopAndDialsItsPhone() {
		// launch returns the page the action ran from, and opened then waits for the screen that
		// page started and builds it from that intent.
		BaseActivity activity = WeShopAroundViewTest.opened(WeShopAroundViewTest.launch(ActionLauncher.SHOP_DETAIL, "1", ""));
		// The title fills only after the detail request answers, so the test polls instead of
		// asserting at once.
		TestSupport.waitFor(() -> "Bund Tea House".equals(text(activity, R.id.head_title)));
		assertEquals("营业时间: 09:00-22:00", text(activity, R.id.around_detail_hours));
		assertEquals("折", text(activity, R.id.around_detail_discount));
		assertEquals("Ten percent off on weekdays", text(activity, R.id.around_detail_note));
		// Clicking the phone starts a dial screen whose data is a tel: URI built from the shop's
		// number.
		activity.findViewById(R.id.around_detail_phone).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals("tel:021-63210001", dial.getData().toString());
		WebView page = (WebView) activity.findViewById(R.id.around_detail_web);
		// Drives the page's chrome client directly with a JavaScript alert whose result listener
		// does nothing; the screen is expected to show the text in an alert dialog of its own.
		shadowOf(page).getWebChromeClient().onJsAlert(page, "", "Welcome", new JsResult(result -> { }));
		assertEquals("Welcome", CListViewTest.latestAlertMessage());
	}

	@Test
	public void anUnknownShopShowsTheDetailError() {
		// Shop 99 is not in the data, so the answer leads to the detail error; alerts are read
		// globally, so the detail screen need not be built.
		BaseActivity host = WeShopAroundViewTest.launch(ActionLauncher.SHOP_DETAIL, "99", "");
		TestSupport.waitFor(() -> host.getString(R.string.Local_AroundShopDetail_Error).equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void withoutANetworkTheNoNetworkMessageShows() {
		// With no active network the screen is expected to report it rather than send a request.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		BaseActivity host = WeShopAroundViewTest.launch(ActionLauncher.SHOP_DETAIL, "1", "");
		TestSupport.waitFor(() -> host.getString(R.string.no_network_message).equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void noAnswerShowsTheDetailError() {
		// With the server stopped the request gets no answer, and the same detail error as for an
		// unknown shop is expected.
		server.stop();
		BaseActivity host = WeShopAroundViewTest.launch(ActionLauncher.SHOP_DETAIL, "1", "");
		TestSupport.waitFor(() -> host.getString(R.string.Local_AroundShopDetail_Error).equals(CListViewTest.latestAlertMessage()));
	}
}
