/*
 * Robolectric tests of WeShopPayActivity against cart-data.json, with ServerConfig.loginString set
 * before each test. open builds the intent an order submit sends: order "7", receiver UID 1 and
 * one pay type. PaySubmitter.answerWith sets the pay service's answer. beforeTest resets it to
 * null, and the first test shows that null answer ends in "The payment was cancelled". Outcomes
 * are read from the alert message or from the order list started with an ActionItem of type
 * MY_ORDERS.
 */
package cn.ralrotra.client3198490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import cn.ralrotra.client3198490.view.WeShopCartViewTest;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.PayInfo;
import unnamed.PaySubmitter;
import unnamed.ServerConfig;

/** Paying submitted orders: the pay service's answers, the check on the server, paying later. */
@RunWith(RobolectricTestRunner.class)
public class WeShopPayActivityTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer("cart-data.json");
		ServerConfig.loginString = "device-42";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The payment of order 7, as the submit of an order opens it. */
	private static WeShopPayActivity open() throws Exception {
		ArrayList<PayInfo> payTypes = new ArrayList<PayInfo>();
		// The single pay type's OrderInfo names trade number 7, matching TIDs "7".
		payTypes.add(new PayInfo(new JSONObject().put("PayType", 1).put("Name", "Wallet").put("OrderInfo", "out_trade_no=\"7\"")));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeShopPayActivity.class)
				.putExtra("TIDs", "7").putExtra("toUID", 1L).putExtra("PayTypeList", payTypes);
		return Robolectric.buildActivity(WeShopPayActivity.class, intent).setup().get();
	}

	private static ActionItem nextAction(WeShopPayActivity activity) {
		return (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
	}

	private static void confirm() {
		// Clicks the latest dialog's positive button; idle then runs the click's work on the main
		// looper.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
	}

	@Test
	public void thePayServiceAnswersUnpaidWithItsMessage() throws Exception {
		WeShopPayActivity activity = open();
		activity.findViewById(R.id.pay_submit).performClick();
		TestSupport.waitFor(() -> "The payment was cancelled".equals(WeShopCartViewTest.alertMessage()));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aPaidAnswerOfThePayServiceOpensTheOrderList() throws Exception {
		// With this answer the activity finishes with result code 1 and opens the order list with
		// buyok true.
		PaySubmitter.answerWith("resultStatus={9000};memo={};result={}");
		WeShopPayActivity activity = open();
		activity.findViewById(R.id.pay_submit).performClick();
		TestSupport.waitFor(activity::isFinishing);
		assertEquals(1, shadowOf(activity).getResultCode());
		Intent list = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActionLauncher.MY_ORDERS, ((ActionItem) list.getSerializableExtra("ActionItem")).type);
		assertTrue(list.getBooleanExtra("buyok", false));
	}

	@Test
	public void anAnswerWhoseSignatureFailsIsRefused() throws Exception {
		// The same status, but the result carries a signature that does not verify, so the
		// server_error_str alert shows and the screen stays open.
		PaySubmitter.answerWith("resultStatus={9000};memo={};result={a=\"1\"&sign_type=\"RSA\"&sign=\"AAAA\"}");
		WeShopPayActivity activity = open();
		activity.findViewById(R.id.pay_submit).performClick();
		TestSupport.waitFor(() -> activity.getString(R.string.server_error_str).equals(WeShopCartViewTest.alertMessage()));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void theCheckFindsTheOrderUnpaidUntilItIsPaid() throws Exception {
		WeShopPayActivity activity = open();
		activity.findViewById(R.id.pay_check).performClick();
		// Each check asks for confirmation first.
		confirm();
		TestSupport.waitFor(() -> "The payment has not arrived yet.".equals(WeShopCartViewTest.alertMessage()));
		assertEquals("7", server.last("/weshop/order/WsOrderPayCheck").param("TIDs"));
		// server.data is changed under its own lock because the server's threads read it. The
		// first order's State becomes WaitShip, and the next check finds it paid.
		synchronized (server.data) {
			server.data.getJSONArray("weshopOrders").getJSONObject(0).put("State", "WaitShip");
		}
		activity.findViewById(R.id.pay_check).performClick();
		confirm();
		TestSupport.waitFor(activity::isFinishing);
		Intent list = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActionLauncher.MY_ORDERS, ((ActionItem) list.getSerializableExtra("ActionItem")).type);
		// The toUID 1 from the opening intent is passed on to the order list.
		assertEquals(1, list.getLongExtra("toUID", 0));
	}

	@Test
	public void payingLaterOpensTheOrderListUnpaid() throws Exception {
		WeShopPayActivity activity = open();
		activity.findViewById(R.id.pay_later).performClick();
		confirm();
		assertTrue(activity.isFinishing());
		Intent list = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActionLauncher.MY_ORDERS, ((ActionItem) list.getSerializableExtra("ActionItem")).type);
		// A default of true proves that buyok is sent as false rather than left out.
		assertFalse(list.getBooleanExtra("buyok", true));
	}
}
