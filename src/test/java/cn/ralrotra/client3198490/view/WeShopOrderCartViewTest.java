/*
 * Robolectric tests for the order screen built from chosen cart items, each run against a
 * StubServer loaded from cart-data.json. Every test opens the view through WeShopCartViewTest.open
 * with a CartIds parameter and waits for the cart data and the total to arrive. It then drives
 * clicks and activity results, and checks both the rendered text and the server's recorded
 * requests and stored data. setUp must run before any view opens, because the view's requests
 * carry the static ServerConfig.loginString it sets. tearDown stops the server and clears that
 * string so the next test starts without it.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import cn.ralrotra.client3198490.WeShopPayActivity;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ReceiverAddress;
import unnamed.ServerConfig;

/** The order of chosen cart items: receiver, freight, coupon, note, submit, and the errors. */
@RunWith(RobolectricTestRunner.class)
public class WeShopOrderCartViewTest {
	/**
	 * A new server is started for each test; its data field is the JSON store that submits write
	 * into and that tests edit to make later requests fail.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer("cart-data.json");
		ServerConfig.loginString = "device-42";
	}

	@After
	public void tearDown() {
		server.stop();
		ServerConfig.loginString = "";
	}

	private static WeShopOrderCartView openOrder(String ids) {
		BaseActivity activity = WeShopCartViewTest.open(ActionLauncher.ORDER_CART, "CartIds=" + ids);
		WeShopOrderCartView view = (WeShopOrderCartView) activity.contentLayout.getChildAt(0);
		// Returns once getCartData is non-null, that is, once the first cart response has been
		// applied; freight and totals may still be pending, so callers wait again on the total
		// text.
		TestSupport.waitFor(() -> WeShopOrderCartView.getCartData(view) != null);
		return view;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static View group(WeShopOrderCartView view, int position) {
		// Asks the adapter for a new row with no recycled view, so the row reflects the adapter's
		// current state even if the ListView has not laid it out; checking its coupon box changes
		// the screen-wide total.
		return WeShopOrderCartView.getGoodsAdapter(view).getView(position, null, (ListView) view.findViewById(R.id.order_cart_goods));
	}


	@Test
	public void showsTheDefaultReceiverTheFreightAndTheCoupon() {
		WeShopOrderCartView view = openOrder("1,2");
		// ¥189.00 is the total once the freight has arrived; checking the first group's coupon
		// lowers it by ¥10.00 to ¥179.00.
		TestSupport.waitFor(() -> "¥189.00".equals(text(view, R.id.order_cart_total)));
		assertEquals("Receiver: Lin  1 Hongqiao Rd", text(view, R.id.order_cart_receiver_info));
		// The freight query must carry the default receiver's city, here "1".
		assertEquals("1", server.last("/weshop/order/WsOrderCartYunfeiCalculator").param("cityId"));
		View group = group(view, 0);
		assertEquals("Express ¥8.00", text(group, R.id.order_group_delivery));
		((CheckBox) group.findViewById(R.id.order_group_coupon)).setChecked(true);
		assertEquals("¥179.00", text(view, R.id.order_cart_total));
	}

	@Test
	public void theFreightOfEverySellerIsInTheTotal() {
		WeShopOrderCartView view = openOrder("1,3");
		// Items 1 and 3 reach ¥276.00 only once the freight of every seller is in the total.
		TestSupport.waitFor(() -> "¥276.00".equals(text(view, R.id.order_cart_total)));
	}

	@Test
	public void theSubmitStoresTheOrderAndGoesToThePayment() throws Exception {
		WeShopOrderCartView view = openOrder("1,2");
		TestSupport.waitFor(() -> "¥189.00".equals(text(view, R.id.order_cart_total)));
		View group = group(view, 0);
		((EditText) group.findViewById(R.id.order_group_comment)).setText("Ring twice");
		((CheckBox) group.findViewById(R.id.order_group_coupon)).setChecked(true);
		// Submitting with the note and the coupon must start the pay screen for a result, pass the
		// new order id as the "TIDs" string and set the activity's result code to 10009.
		view.findViewById(R.id.order_cart_submit).performClick();
		BaseActivity activity = WeShopOrderCartView.getActivity(view);
		ShadowActivity.IntentForResult pay = WeShopCartViewTest.startedForResult(activity);
		assertEquals(WeShopPayActivity.class.getName(), pay.intent.getComponent().getClassName());
		assertEquals("8", pay.intent.getStringExtra("TIDs"));
		assertEquals(10009, shadowOf(activity).getResultCode());
		// Index 1 is the order this submit added; its amount 179.0 is the ¥189.00 total less the
		// ¥10.00 coupon.
		JSONObject order = server.data.getJSONArray("weshopOrders").getJSONObject(1);
		assertEquals("WaitPay", order.getString("State"));
		assertEquals(179.0, order.getDouble("Amount"), 0.001);
		assertEquals("Ring twice", order.getString("Comment"));
		assertEquals("Lin", order.getJSONObject("Receiver").getString("Name"));
		assertEquals(2, order.getJSONArray("Products").length());
		assertEquals(2, server.data.getJSONArray("weshopCart").length());
		assertTrue(server.data.getJSONArray("orderCoupons").getJSONObject(0).getBoolean("Used"));
	}

	@Test
	public void aRefusedSubmitShowsTheServersMessage() throws Exception {
		WeShopOrderCartView view = openOrder("1,2");
		TestSupport.waitFor(() -> "¥189.00".equals(text(view, R.id.order_cart_total)));
		// The receivers are emptied only after the page has loaded, so the server refuses the
		// submit rather than the view, and the alert shows the server's text.
		server.data.put("weshopReceivers", new JSONArray());
		view.findViewById(R.id.order_cart_submit).performClick();
		TestSupport.waitFor(() -> "Please choose a receiver address".equals(WeShopCartViewTest.alertMessage()));
	}

	@Test
	public void aChosenReceiverWorksTheFreightOutAgain() throws Exception {
		WeShopOrderCartView view = openOrder("1,2");
		TestSupport.waitFor(() -> "¥189.00".equals(text(view, R.id.order_cart_total)));
		BaseActivity activity = WeShopOrderCartView.getActivity(view);
		view.findViewById(R.id.order_cart_receiver).performClick();
		ShadowActivity.IntentForResult list = WeShopCartViewTest.startedForResult(activity);
		// Picking a receiver opens a list screen with ActionItem type 210 and both stored
		// addresses; returning result 10002 with the second address must trigger a new freight
		// query.
		assertEquals(210, ((ActionItem) list.intent.getSerializableExtra("ActionItem")).type);
		ReceiverAddress addresses = (ReceiverAddress) list.intent.getSerializableExtra("ReceiverInfo");
		assertEquals(2, addresses.addresses.size());
		shadowOf(activity).receiveResult(list.intent, 10002, new Intent().putExtra("ReceiverInfo", addresses.addresses.get(1)));
		TestSupport.waitFor(() -> "No delivery: No delivery to this city".equals(text(group(view, 0), R.id.order_group_delivery)));
		assertEquals("Receiver: Mei  8 Lake Rd", text(view, R.id.order_cart_receiver_info));
		view.findViewById(R.id.order_cart_address_pick).performClick();
		assertEquals(ActionLauncher.ADDRESS_MANAGE, ((ActionItem) WeShopCartViewTest.startedForResult(activity).intent.getSerializableExtra("ActionItem")).type);
		// With LoginStr removed from the user, the next freight query for the first address is
		// refused, and the server's login message becomes the alert.
		server.data.getJSONArray("weshopUsers").getJSONObject(0).remove("LoginStr");
		shadowOf(activity).receiveResult(list.intent, 10002, new Intent().putExtra("ReceiverInfo", addresses.addresses.get(0)));
		TestSupport.waitFor(() -> "Please log in first".equals(WeShopCartViewTest.alertMessage()));
	}

	@Test
	public void withoutAnAddressTheSubmitAsksForOneAndTheReceiverOpensTheNewAddress() throws Exception {
		// With no receiver stored, the view shows the hint and refuses the submit with its own
		// fixed message. Tapping the receiver then opens the new-address screen with IsFirst set.
		server.data.put("weshopReceivers", new JSONArray());
		WeShopOrderCartView view = openOrder("1");
		assertEquals(View.VISIBLE, view.findViewById(R.id.order_cart_receiver_hint).getVisibility());
		view.findViewById(R.id.order_cart_submit).performClick();
		assertEquals("请填写收货地址！", WeShopCartViewTest.alertMessage());
		view.findViewById(R.id.order_cart_receiver).performClick();
		Intent add = WeShopCartViewTest.startedForResult(WeShopOrderCartView.getActivity(view)).intent;
		assertEquals(ActionLauncher.ADDRESS_ADD, ((ActionItem) add.getSerializableExtra("ActionItem")).type);
		assertTrue(add.getBooleanExtra("IsFirst", false));
	}

	@Test
	public void noAnswerShowsTheNetworkError() {
		// Stopping the server before the view opens makes the first cart request fail, which must
		// show the str_f string.
		server.stop();
		BaseActivity activity = WeShopCartViewTest.open(ActionLauncher.ORDER_CART, "CartIds=1");
		TestSupport.waitFor(() -> activity.getString(R.string.str_f).equals(WeShopCartViewTest.alertMessage()));
	}
}
