/*
 * Robolectric tests for the buy-now order view, run against a StubServer loaded from
 * cart-data.json. setUp sets the static ServerConfig.loginString and tearDown clears it. Each test
 * opens the view for one item and waits until the price for the default receiver is shown before
 * acting. The tests then use the quantity dialog, the coupon dialog, the receiver picker and the
 * two payment choices. They check the view's text, the parameters of the last WsOrderPrice
 * request, the started activity's extras, and the orders and coupons the server stored.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import cn.ralrotra.client3198490.WeShopPayActivity;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ReceiverAddress;
import unnamed.ServerConfig;

/** Buying one item now: receiver and price, quantity, coupon, the two ways to pay, and the errors. */
@RunWith(RobolectricTestRunner.class)
public class WeShopOrderSubmitViewTest {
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

	/** The 250 g tea bought now, once its price for the default receiver is shown. */
	private static WeShopOrderSubmitView openOrder() {
		// The query selects item 101, SKU 1012 and a count of 1; waiting for ¥155.00 ensures the
		// price request for the default receiver has returned.
		BaseActivity activity = WeShopCartViewTest.open(ActionLauncher.ORDER_SUBMIT, "ItemId=101&SkuId=1012&BuyCount=1");
		WeShopOrderSubmitView view = (WeShopOrderSubmitView) activity.contentLayout.getChildAt(0);
		TestSupport.waitFor(() -> "¥155.00".equals(text(view, R.id.order_submit_total)));
		return view;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}


	private static JSONObject lastOrder(StubServer server) throws Exception {
		// The order a submit just created is the last element of weshopOrders, so this reads the
		// index at length minus one.
		return server.data.getJSONArray("weshopOrders").getJSONObject(server.data.getJSONArray("weshopOrders").length() - 1);
	}

	@Test
	public void showsTheItemAndTheDefaultReceiverWithThePriceForThem() {
		WeShopOrderSubmitView view = openOrder();
		assertEquals("Dragon Well (250 g)", text(view, R.id.order_submit_title));
		assertEquals("Lin", text(view, R.id.order_submit_receiver_name));
		assertEquals("1 Hongqiao Rd", text(view, R.id.order_submit_receiver_address));
		assertEquals(View.GONE, view.findViewById(R.id.order_submit_no_receiver).getVisibility());
		// The price query names the item as item id and SKU id joined by a dash, so 101 and 1012
		// give "101-1012"; the default receiver's id is 5.
		assertEquals("101-1012", server.last("/weshop/order/WsOrderPrice").param("ItemCode"));
		assertEquals("5", server.last("/weshop/order/WsOrderPrice").param("ReceiverId"));
	}

	@Test
	public void theQuantityDialogQueriesThePriceForTheNewCount() {
		WeShopOrderSubmitView view = openOrder();
		view.findViewById(R.id.order_submit_count).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((ViewGroup) dialog.findViewById(R.id.range)).getChildAt(2).performClick();
		dialog.findViewById(R.id.sure).performClick();
		TestSupport.waitFor(() -> "2".equals(text(view, R.id.order_submit_count)));
		assertEquals("¥297.00", text(view, R.id.order_submit_total));
		assertEquals("2", server.last("/weshop/order/WsOrderPrice").param("BuyCount"));
	}

	@Test
	public void aCancelledQuantityIsNotShownWhenTheDialogOpensAgain() {
		WeShopOrderSubmitView view = openOrder();
		view.findViewById(R.id.order_submit_count).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((ViewGroup) dialog.findViewById(R.id.range)).getChildAt(2).performClick();
		// Cancel must discard the picked count, so reopening the same dialog still shows 1 in
		// child 1.
		dialog.findViewById(R.id.cancel).performClick();
		view.findViewById(R.id.order_submit_count).performClick();
		assertEquals("1", ((TextView) ((ViewGroup) dialog.findViewById(R.id.range)).getChildAt(1)).getText().toString());
	}

	@Test
	public void aCouponTakesItsAmountOffAndTheOrderGoesToThePayment() throws Exception {
		WeShopOrderSubmitView view = openOrder();
		view.findViewById(R.id.order_submit_coupon).performClick();
		// The coupon dialog's list is the first child of its content frame. Tapping position 0
		// sets the coupon text and lowers the total from ¥155.00 to ¥148.00.
		ListView coupons = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(3, coupons.getCount());
		coupons.performItemClick(null, 0, 0);
		assertEquals("10.00 off above the minimum", text(view, R.id.order_submit_coupon));
		assertEquals("¥148.00", text(view, R.id.order_submit_total));
		((EditText) view.findViewById(R.id.order_submit_comment)).setText("Ring twice");
		view.findViewById(R.id.order_submit_button).performClick();
		Intent pay = WeShopCartViewTest.startedForResult(WeShopOrderSubmitView.getActivity(view)).intent;
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// The first payment choice passes the order id 8 as TID and 1 as toUID to the pay screen.
		assertEquals(8, pay.getLongExtra("TID", 0));
		assertEquals(1, pay.getLongExtra("toUID", 0));
		JSONObject order = lastOrder(server);
		assertEquals("WaitPay", order.getString("State"));
		assertEquals(148.0, order.getDouble("Amount"), 0.001);
		assertEquals("Ring twice", order.getString("Comment"));
		assertTrue(server.data.getJSONArray("orderCoupons").getJSONObject(0).getBoolean("Used"));
	}

	@Test
	public void payingOnDeliveryUsesThePointsAndOpensTheOrderList() throws Exception {
		WeShopOrderSubmitView view = openOrder();
		// The second payment choice skips the pay screen. It opens the order list with buyok set
		// and toUID 7, stores the order as WaitShip at the full ¥155.00, and brings the user's
		// points to 0.
		view.findViewById(R.id.order_submit_second).performClick();
		view.findViewById(R.id.order_submit_button).performClick();
		Intent list = WeShopCartViewTest.startedForResult(WeShopOrderSubmitView.getActivity(view)).intent;
		assertEquals(ActionLauncher.MY_ORDERS, ((ActionItem) list.getSerializableExtra("ActionItem")).type);
		assertTrue(list.getBooleanExtra("buyok", false));
		assertEquals(7, list.getLongExtra("toUID", 0));
		JSONObject order = lastOrder(server);
		assertEquals("WaitShip", order.getString("State"));
		assertEquals(155.0, order.getDouble("Amount"), 0.001);
		assertEquals(0, server.data.getJSONArray("weshopUsers").getJSONObject(0).getInt("Points"));
	}

	@Test
	public void anotherReceiverGetsThePriceForItsArea() {
		WeShopOrderSubmitView view = openOrder();
		BaseActivity activity = WeShopOrderSubmitView.getActivity(view);
		view.findViewById(R.id.order_submit_receiver).performClick();
		ShadowActivity.IntentForResult list = WeShopCartViewTest.startedForResult(activity);
		// Returning result 10002 with the second address must send a price query for receiver id
		// 6, whose answer ¥147.00 replaces the default receiver's price.
		assertEquals(ActionLauncher.ADDRESS_MANAGE, ((ActionItem) list.intent.getSerializableExtra("ActionItem")).type);
		ReceiverAddress addresses = (ReceiverAddress) list.intent.getSerializableExtra("ReceiverInfo");
		shadowOf(activity).receiveResult(list.intent, 10002, new Intent().putExtra("ReceiverInfo", addresses.addresses.get(1)));
		TestSupport.waitFor(() -> "¥147.00".equals(text(view, R.id.order_submit_total)));
		assertEquals("Mei", text(view, R.id.order_submit_receiver_name));
		assertEquals("6", server.last("/weshop/order/WsOrderPrice").param("ReceiverId"));
	}

	@Test
	public void aRefusedSubmitShowsTheServersMessage() throws Exception {
		WeShopOrderSubmitView view = openOrder();
		// Stock is cut only after the price is shown, so only the submit fails and the server's
		// stock message becomes the alert.
		server.data.getJSONArray("weshopItems").getJSONObject(0).put("Stock", 0);
		view.findViewById(R.id.order_submit_button).performClick();
		TestSupport.waitFor(() -> "Only 0 in stock".equals(WeShopCartViewTest.alertMessage()));
	}

	@Test
	public void aSubmitThatGetsNoAnswerShowsTheNetworkError() {
		WeShopOrderSubmitView view = openOrder();
		// Stopping the server after the page has loaded makes only the submit request fail, which
		// must show the str_f string.
		server.stop();
		view.findViewById(R.id.order_submit_button).performClick();
		TestSupport.waitFor(() -> view.getContext().getString(R.string.str_f).equals(WeShopCartViewTest.alertMessage()));
	}

	@Test
	public void noAnswerShowsTheNetworkError() {
		server.stop();
		// Here the server is down before the first request, so the load itself must fail with the
		// same string.
		BaseActivity activity = WeShopCartViewTest.open(ActionLauncher.ORDER_SUBMIT, "ItemId=101");
		TestSupport.waitFor(() -> activity.getString(R.string.str_f).equals(WeShopCartViewTest.alertMessage()));
	}
}
