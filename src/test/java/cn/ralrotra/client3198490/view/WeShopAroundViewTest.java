/*
 * Tests the shops-around list, both under a city's districts with a district spinner and on a page
 * of its own, against a stub server seeded from maps-data.json. launch and opened are also used by
 * other test classes. launch runs an ActionItem through ActionLauncher from a fresh page, and
 * opened polls that page until it has started a screen, then builds that screen from the intent.
 * Failures are checked through the latest alert message.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ShopInfo;

@RunWith(RobolectricTestRunner.class)
public class WeShopAroundViewTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("maps-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Launches the action from a page, as a menu entry does; gives the page. */
	static BaseActivity launch(int type, String sourceId, String param) {
		// setup() runs the host through its lifecycle, so ActionLauncher gets a live, resumed
		// activity.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		action.type = type;
		action.sourceId = sourceId;
		action.actionParam = param;
		// The screen may start later from a launch task, which is why opened polls instead of
		// reading the intent here.
		ActionLauncher.launch(host, action, null);
		return host;
	}

	/** The screen that the launch task of the page opened. */
	static BaseActivity opened(BaseActivity host) {
		// A one-element array lets the lambda store the intent it found, since a lambda cannot
		// assign a local.
		Intent[] started = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so it is kept on the poll that
		// finds it rather than asked for twice.
		TestSupport.waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
		// Building from the started intent hands its extras, such as the ActionItem, to the new
		// screen.
		return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
	}

	@Test
	public void shopsAroundAreFilteredByDistrictAndOpenTheirDetail() {
		// City 1 has districts; the first district, 101, is used for the first load, which gives
		// two shops.
		BaseActivity activity = opened(launch(ActionLauncher.DISTRICTS, "", "cityId=1"));
		ListView list = (ListView) activity.findViewById(R.id.around_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("101", server.last("/weshop/shoploc/wsloclist").param("districtId"));
		((Spinner) activity.findViewById(R.id.around_districts)).setSelection(1);
		// Choosing the second district sends a new list request, so the test waits for the adapter
		// to shrink to one shop.
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("Xujiahui Books", ((ShopInfo) list.getAdapter().getItem(0)).name);
		list.performItemClick(list, 0, 0);
		// The detail is started from the list screen, so opened now polls that screen, not the
		// original page.
		BaseActivity detail = opened(activity);
		TextView name = (TextView) detail.findViewById(R.id.around_detail_name);
		TestSupport.waitFor(() -> "Xujiahui Books".equals(name.getText().toString()));
		// The detail request carries the clicked shop's location id, 3.
		assertEquals("3", server.last("/weshop/shoploc/wslocdetails").param("locId"));
	}

	@Test
	public void shopsAroundOnAPageOfItsOwnShowEveryShop() {
		BaseActivity activity = CListViewTest.open(ActionLauncher.SHOPS_AROUND, "");
		// The view appears only after the launch task has run, so the test waits for it as the
		// first child of the content layout.
		TestSupport.waitFor(() -> activity.contentLayout.getChildAt(0) instanceof WeShopAroundView);
		assertEquals(3, ((ListView) activity.findViewById(R.id.around_list)).getAdapter().getCount());
		// Without districts the list asks with districtId 0, which returns all three shops.
		assertEquals("0", server.last("/weshop/shoploc/wsloclist").param("districtId"));
	}

	@Test
	public void aCityWithoutDistrictsShowsTheServersMessage() {
		launch(ActionLauncher.DISTRICTS, "", "cityId=9");
		// The server's message is shown as it arrives, not replaced by a string resource.
		TestSupport.waitFor(() -> "no districts for city 9".equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void noAnswerForTheDistrictsShowsTheNetworkError() {
		server.stop();
		BaseActivity host = launch(ActionLauncher.DISTRICTS, "", "cityId=1");
		// The districts failure uses R.string.str_f, unlike the detail screen, which uses its own
		// error.
		TestSupport.waitFor(() -> host.getString(R.string.str_f).equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void withoutANetworkTheDistrictsAndTheShopsSaySo() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		BaseActivity host = launch(ActionLauncher.DISTRICTS, "", "cityId=1");
		TestSupport.waitFor(() -> host.getString(R.string.no_network_message).equals(CListViewTest.latestAlertMessage()));
		// Clearing the latest dialog keeps the second wait from passing on the first alert.
		ShadowAlertDialog.reset();
		// The first host is kept only to read the string resource; this launch runs from a new
		// page.
		launch(ActionLauncher.SHOPS_AROUND, "", "");
		TestSupport.waitFor(() -> host.getString(R.string.no_network_message).equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void noAnswerForTheShopsShowsTheNetworkError() {
		server.stop();
		BaseActivity host = launch(ActionLauncher.SHOPS_AROUND, "", "");
		TestSupport.waitFor(() -> host.getString(R.string.str_f).equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void noAnswerForAChosenDistrictShowsTheNetworkError() {
		BaseActivity activity = opened(launch(ActionLauncher.DISTRICTS, "", "cityId=1"));
		// The server is stopped only after the list has opened, so only the reload for the chosen
		// district goes unanswered.
		server.stop();
		((Spinner) activity.findViewById(R.id.around_districts)).setSelection(1);
		TestSupport.waitFor(() -> activity.getString(R.string.str_f).equals(CListViewTest.latestAlertMessage()));
	}
}
