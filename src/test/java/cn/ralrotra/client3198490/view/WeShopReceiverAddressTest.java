/*
 * Robolectric tests drive the receiver address screens (the management list, the add and edit
 * form, the detail screen and the three-level region picker) against a StubServer loaded from
 * address-data.json. Before each test the stub is started and a login string is set; after it, the
 * login string is cleared and the stub stopped, so a test that clears the login mid-way gets the
 * stub's refusal. Robolectric only records activities started for a result, so helpers build the
 * next screen from the recorded intent. Results are handed back by hand with receiveResult or
 * callOnActivityResult. The stub's data JSON is edited directly to arrange receivers and read back
 * to check what a save stored.
 */
package cn.ralrotra.client3198490.view;

import static cn.ralrotra.client3198490.view.ContentShowViewTest.open;
import static cn.ralrotra.client3198490.view.ContentShowViewTest.shown;
import static cn.ralrotra.client3198490.view.WeShopCartViewTest.alertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CityItem;
import unnamed.ReceiverInfo;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopReceiverAddressTest {
	/**
	 * The running stub for the current test; its data object is the store that the client's
	 * requests read and change, and the helpers below look into it.
	 */
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("address-data.json");
		// With this login the stub answers the receiver requests; tests that blank it get a "Not
		// logged in" alert instead.
		ServerConfig.loginString = "login-2";
	}

	@After
	public void stopServer() {
		// Cleared because the login string is a static field and would otherwise carry over into
		// later tests.
		ServerConfig.loginString = "";
		server.stop();
	}

	/** Opens the screen that an activity started (for a result), as the system would. */
	private static BaseActivity next(BaseActivity from) {
		// The start may come only after a background request finishes, so this polls instead of
		// reading the record at once.
		TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		// getNextStartedActivityForResult takes the record off the queue, so each started screen
		// can be built only once.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
	}

	private static View row(ListView list, int position) {
		// Asks the adapter for a fresh row, with no view to reuse, so a row can be checked or
		// clicked whether or not it is laid out on screen.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Scans the stub's receiver array for a matching Id; gives null when none matches, so a caller
	 * that reads a field from a missing id fails with a NullPointerException.
	 */
	private static JSONObject stored(StubServer server, int id) throws Exception {
		JSONArray all = server.data.getJSONArray("weshopReceivers");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getInt("Id") == id) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	private static BaseActivity manage() {
		BaseActivity activity = open(ActionLauncher.ADDRESS_MANAGE, 0, 0, "");
		ListView list = WeShopReceiverAddressMgtView.getListView(shown(activity, WeShopReceiverAddressMgtView.class));
		// The fixture holds two receivers, so a count of 2 means the list request has completed
		// and the rows can be read.
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
		return activity;
	}

	private static ListView list(BaseActivity activity) {
		// Relies on the management view being the first child of contentLayout, which manage() has
		// already checked through shown().
		return WeShopReceiverAddressMgtView.getListView((WeShopReceiverAddressMgtView) activity.contentLayout.getChildAt(0));
	}

	private static ArrayList<CityItem> region(int... ids) {
		ArrayList<CityItem> cities = new ArrayList<CityItem>();
		for (int id : ids) {
			CityItem city = new CityItem();
			city.id = id;
			// Ids 31 and 1 get the first name and every other id the second, so region(31, 1, 104)
			// yields province, city and district, with the district name on the third entry.
			city.name = id == 31 || id == 1 ? "Shanghai" : "Xuhui";
			cities.add(city);
		}
		return cities;
	}

	@Test
	public void listsTheAddressesOpensThemAddsOneAndHandsTheChosenBack() throws Exception {
		BaseActivity activity = manage();
		ListView list = list(activity);
		// The first row's detail text joins the province, city and district names and the street
		// with single spaces; only this row shows the default mark.
		assertEquals("Shanghai Shanghai Xuhui 1 Hongqiao Rd", text(row(list, 0), R.id.address_detail));
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.address_default).getVisibility());
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.address_default).getVisibility());
		// The subtitle of row 1 opens the detail screen for result, with the receiver as an extra;
		// that row holds the receiver with id 6.
		row(list, 1).findViewById(R.id.address_subtitle).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(ActionLauncher.ADDRESS_DETAIL, ((ActionItem) detail.getSerializableExtra("ActionItem")).type);
		assertEquals(6, ((ReceiverInfo) detail.getSerializableExtra("ReceiverInfo")).id);
		activity.findViewById(R.id.address_add).performClick();
		Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(ActionLauncher.ADDRESS_ADD, ((ActionItem) add.getSerializableExtra("ActionItem")).type);
		// Stores a copy of receiver 6 under Id 7, as though the add screen had saved one; parsing
		// the copy from its string keeps the stored 6 unchanged.
		server.data.getJSONArray("weshopReceivers").put(new JSONObject(stored(server, 6).toString()).put("Id", 7));
		// Answering the add request with result 10003 makes the list load again, which is why the
		// count then reaches 3.
		shadowOf(activity).receiveResult(add, 10003, new Intent());
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
		// A click on the title, unlike the subtitle, picks the receiver: the screen finishes with
		// result 10002 and hands back receiver 7.
		row(list, 2).findViewById(R.id.address_title).performClick();
		assertEquals(10002, shadowOf(activity).getResultCode());
		assertEquals(7, ((ReceiverInfo) shadowOf(activity).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aFailedListShowsTheServersMessageAndLoadsAgain() {
		// An empty login makes the stub refuse the list request.
		ServerConfig.loginString = "";
		open(ActionLauncher.ADDRESS_MANAGE, 0, 0, "");
		TestSupport.waitFor(() -> "Not logged in".equals(alertMessage()));
		// The login is restored before the retry, so only the first list request fails.
		ServerConfig.loginString = "login-2";
		// The alert's neutral button sends the list request again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Exactly two list requests: the refused one and the retry.
		TestSupport.waitFor(() -> server.received().stream().filter(r -> r.path.endsWith("WsReceiverList")).count() == 2);
	}

	@Test
	public void aNewAddressTakesItsRegionFromThePickerAndIsSaved() throws Exception {
		BaseActivity manage = manage();
		manage.findViewById(R.id.address_add).performClick();
		BaseActivity add = next(manage);
		shown(add, WeShopReceiverAddressAddView.class);
		// The region button first loads the city list and only then starts the picker, hence the
		// wait before reading the start.
		add.findViewById(R.id.address_add_region).performClick();
		TestSupport.waitFor(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
		Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
		assertEquals(ActionLauncher.CITY_SELECT, ((ActionItem) picker.getSerializableExtra("ActionItem")).type);
		// The picker is opened at level 0, the province level.
		assertEquals(0, picker.getIntExtra("level", -1));
		// The picker's answer is handed back as a three-entry region; the district field shows the
		// third entry's name.
		shadowOf(add).receiveResult(picker, 10000, new Intent().putParcelableArrayListExtra("preCity", region(31, 1, 104)));
		assertEquals("Xuhui", text(add.contentLayout, R.id.address_add_district));
		((TextView) add.findViewById(R.id.address_add_street)).setText("2 Park Rd");
		((TextView) add.findViewById(R.id.address_add_name)).setText("Wang");
		((TextView) add.findViewById(R.id.address_add_phone)).setText("13800000001");
		((TextView) add.findViewById(R.id.address_add_postcode)).setText("200031");
		// After saving, the stub has stored the new receiver with Id 7, and its detail address is
		// built the same way as the list's detail text.
		add.findViewById(R.id.address_add_save).performClick();
		TestSupport.waitFor(add::isFinishing);
		assertEquals(10003, shadowOf(add).getResultCode());
		ReceiverInfo saved = (ReceiverInfo) shadowOf(add).getResultIntent().getSerializableExtra("ReceiverInfo");
		assertEquals(7, saved.id);
		assertEquals("Shanghai Shanghai Xuhui 2 Park Rd", stored(server, 7).getString("DetailAddress"));
	}

	@Test
	public void emptyFieldsAreNamedOneByOne() {
		BaseActivity add = open(ActionLauncher.ADDRESS_ADD, 0, 0, "");
		shown(add, WeShopReceiverAddressAddView.class);
		// Each step pairs the toast expected from a save with the field to fill before the next
		// save; 0 in the second column means the region, which is supplied as a picker result
		// instead of typed text.
		int[][] steps = { { R.string.personal_center_edit_bill_address_null_toast_message, 0 },
				{ R.string.personal_center_edit_bill_address_other_toast_message, R.id.address_add_street },
				{ R.string.personal_center_edit_bill_address_name_toast_message, R.id.address_add_name },
				{ R.string.personal_center_edit_bill_address_phone_toast_message, R.id.address_add_phone },
				{ R.string.personal_center_edit_bill_address_postcode_toast_message, 0 } };
		// The order of the steps is the order in which the form checks its fields: region, street,
		// name, phone, postcode.
		for (int[] step : steps) {
			add.findViewById(R.id.address_add_save).performClick();
			assertEquals(add.getString(step[0]), ShadowToast.getTextOfLatestToast());
			if (step[1] != 0) {
				((TextView) add.findViewById(step[1])).setText("x");
			} else {
				// Delivers the region straight to onActivityResult under request code 60234 with
				// result 10000, without opening the picker.
				shadowOf(add).callOnActivityResult(60234, 10000, new Intent().putParcelableArrayListExtra("preCity", region(31, 1, 104)));
			}
		}
		// Validation on the device stops every save, so no add request ever reaches the stub.
		assertEquals(null, server.last("/weshop/user/WsReceiverAdd"));
	}

	@Test
	public void serverErrorsAndAnEmptyRegionListShowTheirMessages() throws Exception {
		BaseActivity add = open(ActionLauncher.ADDRESS_ADD, 0, 0, "");
		shown(add, WeShopReceiverAddressAddView.class);
		// An empty city array brings the client's own city error; removing the key afterwards
		// makes the stub answer with its own message.
		server.data.put("weshopCities", new JSONArray());
		add.findViewById(R.id.address_add_region).performClick();
		TestSupport.waitFor(() -> add.getString(R.string.personal_center_billing_address_city_error).equals(alertMessage()));
		server.data.remove("weshopCities");
		add.findViewById(R.id.address_add_region).performClick();
		TestSupport.waitFor(() -> "The region list is not available".equals(alertMessage()));
		// With a region and every text field set, the only failure left is the one reported by the
		// save request.
		shadowOf(add).callOnActivityResult(60234, 10000, new Intent().putParcelableArrayListExtra("preCity", region(31, 1, 104)));
		for (int id : new int[] { R.id.address_add_street, R.id.address_add_name, R.id.address_add_phone, R.id.address_add_postcode }) {
			((TextView) add.findViewById(id)).setText("1");
		}
		add.findViewById(R.id.address_add_save).performClick();
		TestSupport.waitFor(() -> "Please choose the province, city and district".equals(alertMessage()));
		// The failed save leaves the form open.
		assertTrue(!add.isFinishing());
	}

	/** Mei's address opened as the list's subtitle opens it (action type 200004). */
	private static BaseActivity detail() throws Exception {
		// Builds the detail screen directly, without the list. Index 1 of the receivers fetched
		// from the stub is the receiver with id 6.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class);
		ActionItem action = new ActionItem();
		action.type = ActionLauncher.ADDRESS_DETAIL;
		intent.putExtra("ActionItem", action).putExtra("ReceiverInfo", ApiClient.getReceiverAddresses(RuntimeEnvironment.getApplication()).addresses.get(1));
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	@Test
	public void theDetailIsEditedAndMadeTheDefault() throws Exception {
		BaseActivity detail = detail();
		// The detail screen shows the receiver's district and street in separate fields.
		assertEquals("Changning", text(detail.contentLayout, R.id.address_detail_district));
		assertEquals("8 Yan'an Rd", text(detail.contentLayout, R.id.address_detail_street));
		// Editing opens the add form for result, already filled with the receiver's street.
		detail.findViewById(R.id.address_detail_edit).performClick();
		BaseActivity edit = next(detail);
		assertEquals("8 Yan'an Rd", text(edit.contentLayout, R.id.address_add_street));
		((TextView) edit.findViewById(R.id.address_add_street)).setText("9 Yan'an Rd");
		edit.findViewById(R.id.address_add_save).performClick();
		TestSupport.waitFor(edit::isFinishing);
		// An edit that is saved finishes with result 10001, not 10003 as a new address does, and
		// the stub's detail address for id 6 takes the new street.
		assertEquals(10001, shadowOf(edit).getResultCode());
		assertEquals("Shanghai Shanghai Changning 9 Yan'an Rd", stored(server, 6).getString("DetailAddress"));
		// Passing the form's result back is what refreshes the street shown on the detail screen.
		shadowOf(detail).receiveResult(edit.getIntent(), 10001, shadowOf(edit).getResultIntent());
		assertEquals("9 Yan'an Rd", text(detail.contentLayout, R.id.address_detail_street));
		// Making the receiver the default sends an update and then finishes with result 10003.
		detail.findViewById(R.id.address_detail_default).performClick();
		TestSupport.waitFor(detail::isFinishing);
		assertEquals(10003, shadowOf(detail).getResultCode());
		assertTrue(stored(server, 6).getBoolean("IsDefault"));
		// Making 6 the default clears the flag on receiver 5, so only one receiver stays the
		// default.
		assertTrue(!stored(server, 5).getBoolean("IsDefault"));
	}

	@Test
	public void aFailedUpdateOfTheDetailShowsTheServersMessage() throws Exception {
		BaseActivity detail = detail();
		// The login is cleared only after the screen has opened, so the only request that fails is
		// the default update, and the screen stays open.
		ServerConfig.loginString = "";
		detail.findViewById(R.id.address_detail_default).performClick();
		TestSupport.waitFor(() -> "Not logged in".equals(alertMessage()));
		assertTrue(!detail.isFinishing());
	}

	private BaseActivity picker() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class);
		ActionItem action = new ActionItem();
		action.type = ActionLauncher.CITY_SELECT;
		intent.putExtra("ActionItem", action).putExtra("level", 0)
				.putExtra("cityListInfo", ApiClient.getCityList(RuntimeEnvironment.getApplication(), 1));
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static ListView cities(BaseActivity activity) {
		// The picker's list is taken as the first child of its WeShopSelectCityView.
		return (ListView) ((WeShopSelectCityView) activity.contentLayout.getChildAt(0)).getChildAt(0);
	}

	@Test
	public void aProvinceACityAndADistrictAreChosenAndHandedBackThroughEveryLevel() throws Exception {
		BaseActivity level0 = picker();
		// Row 0 at level 0 has cities below it, so clicking it opens a level-1 picker with two
		// rows.
		row(cities(level0), 0).performClick();
		BaseActivity level1 = next(level0);
		assertEquals(2, cities(level1).getAdapter().getCount());
		row(cities(level1), 1).performClick();
		BaseActivity level2 = next(level1);
		assertEquals("Changning", text(row(cities(level2), 3), R.id.city_item_text));
		// A pick at level 2, the last level, finishes at once with result 10000 and the chosen
		// entries.
		row(cities(level2), 2).performClick();
		assertEquals(10000, shadowOf(level2).getResultCode());
		// Each level finishes when it receives the level below's result, passing the list on, so
		// three results end in a list of three entries with the district id 104 last.
		shadowOf(level1).receiveResult(level2.getIntent(), 10000, shadowOf(level2).getResultIntent());
		shadowOf(level0).receiveResult(level1.getIntent(), 10000, shadowOf(level1).getResultIntent());
		assertTrue(level0.isFinishing() && level1.isFinishing());
		ArrayList<CityItem> chosen = shadowOf(level0).getResultIntent().getParcelableArrayListExtra("preCity");
		assertEquals(104, chosen.get(2).id);
		assertEquals(3, chosen.size());
	}

	@Test
	public void aRegionWithoutCitiesAndAFailedQueryShowTheirDialogs() throws Exception {
		BaseActivity level0 = picker();
		// Row 1 has no cities below it: a str_17a alert appears and nothing is started.
		row(cities(level0), 1).performClick();
		TestSupport.waitFor(() -> level0.getString(R.string.str_17a).equals(alertMessage()));
		server.data.remove("weshopCities");
		// Row 0 does have cities, but its query fails once the data key is gone, so the stub's
		// message is shown.
		row(cities(level0), 0).performClick();
		TestSupport.waitFor(() -> "The region list is not available".equals(alertMessage()));
		// Neither click started a picker.
		assertEquals(null, shadowOf(level0).peekNextStartedActivityForResult());
	}
}
