/*
 * Covers the order screens for user 42 against a stub server loaded from orders-data.json. It
 * checks the order list, a receipt confirmation, a dispute, the order detail with an evaluation,
 * the logistics page, and the error alerts. Each screen is reached the way the app reaches it: a
 * host activity opens an ActionItem for a result, and the intent it requested is started as a new
 * BaseActivity. When a child screen finishes, the test passes its result code back to the parent
 * with receiveResult, and the parent then reloads. The static helpers here are also used by
 * WeShopEvaluationViewTest.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import cn.ralrotra.client3198490.WeShopArgueActivity;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ServerConfig;

/** The user's orders: the list, confirming a receipt, a dispute, the detail with its evaluation, logistics, errors. */
@RunWith(RobolectricTestRunner.class)
public class WeShopMyOrderViewTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer("orders-data.json");
		// The orders are looked up by login string and user id, so these must be set before any
		// screen opens.
		ServerConfig.loginString = "device-42";
		MyApplication.userId = "42";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens the action for a result from the host, as the order screens do; gives the intent started. */
	static Intent open(Activity host, int type, String param) {
		ActionItem action = new ActionItem();
		action.type = type;
		action.actionParam = param;
		ActionLauncher.open(host, action, null);
		return shadowOf(host).getNextStartedActivityForResult().intent;
	}

	static BaseActivity start(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	static BaseActivity host() {
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/** The started intent's screen, for a result. */
	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * A linear search of weshopOrders by Id that returns null when no order matches. optLong reads
	 * a missing Id as 0.
	 */
	static JSONObject order(StubServer server, long id) throws Exception {
		for (int i = 0; i < server.data.getJSONArray("weshopOrders").length(); i++) {
			if (server.data.getJSONArray("weshopOrders").getJSONObject(i).optLong("Id") == id) {
				return server.data.getJSONArray("weshopOrders").getJSONObject(i);
			}
		}
		return null;
	}

	private static BaseActivity myOrders() {
		BaseActivity list = start(open(host(), ActionLauncher.MY_ORDERS, ""));
		// The list loads in the background, and the stub data holds three orders for this user.
		TestSupport.waitFor(() -> adapter(list) != null && adapter(list).getCount() == 3);
		return list;
	}

	private static ListAdapter adapter(BaseActivity list) {
		return ((ListView) list.findViewById(R.id.my_order_list)).getAdapter();
	}

	private static View row(BaseActivity list, int position) {
		// A null convertView makes the adapter build a new row from the current data each time.
		// After a reload, a fresh call therefore shows the new state.
		return adapter(list).getView(position, null, (ListView) list.findViewById(R.id.my_order_list));
	}

	@Test
	public void listsTheOrdersNewestFirstWithTheirStatesAndActions() {
		BaseActivity list = myOrders();
		assertEquals(View.GONE, list.findViewById(R.id.my_order_loading).getVisibility());
		// The newest order comes first. It is waiting for evaluation, so it offers Evaluate and
		// hides the second action.
		View row = row(list, 0);
		assertEquals("Green Leaf Tea", text(row, R.id.user_details_store_name));
		assertEquals("Waiting for evaluation", text(row, R.id.product_goods_status));
		assertEquals("Tea cup", text(row, R.id.myorder_goods_name));
		assertEquals("¥52.50", text(row, R.id.product_goods_pay_money));
		assertEquals("2 items", text(row, R.id.product_goods_count));
		assertEquals("Evaluate", text(row, R.id.order_action_1));
		assertEquals(View.GONE, row.findViewById(R.id.order_action_2).getVisibility());
		// A shipped order offers both confirming the receipt and a dispute.
		row = row(list, 1);
		assertEquals("Shipped", text(row, R.id.product_goods_status));
		assertEquals("Confirm receipt", text(row, R.id.order_action_1));
		assertEquals("Dispute", text(row, R.id.order_action_2));
	}

	@Test
	public void confirmingTheReceiptMovesTheOrderOnAndTheListLoadsAgain() throws Exception {
		BaseActivity list = myOrders();
		// Confirming opens the receipt screen for a result, and submitting it with a message
		// finishes that screen.
		row(list, 1).findViewById(R.id.order_action_1).performClick();
		Intent confirm = next(list);
		BaseActivity receipt = start(confirm);
		((EditText) receipt.findViewById(R.id.evaluation_text)).setText("Arrived safely");
		receipt.findViewById(R.id.evaluation_submit).performClick();
		TestSupport.waitFor(receipt::isFinishing);
		// The receipt screen ends with result code 60235. On the server, order 2 moves to
		// WaitComment and keeps the message under Receipt.
		assertEquals(60235, shadowOf(receipt).getResultCode());
		assertEquals(receipt.getString(R.string.str_5), ShadowToast.getTextOfLatestToast());
		assertEquals("WaitComment", order(server, 2).getString("State"));
		assertEquals("Arrived safely", order(server, 2).getJSONObject("Receipt").getString("Msg"));
		// The list reloads only when the result is passed back to it. After that, row 1 shows the
		// new state.
		shadowOf(list).receiveResult(confirm, 60235, null);
		TestSupport.waitFor(() -> "Waiting for evaluation".equals(text(row(list, 1), R.id.product_goods_status)));
	}

	@Test
	public void aDisputeIsAskedForFirstAndHoldsTheOrderForARefund() throws Exception {
		BaseActivity list = myOrders();
		row(list, 1).findViewById(R.id.order_action_2).performClick();
		// A dispute first asks for confirmation. The positive button starts WeShopArgueActivity,
		// and idle() lets the click run before the intent is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		Intent dispute = next(list);
		assertEquals(WeShopArgueActivity.class.getName(), dispute.getComponent().getClassName());
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, dispute).setup().get();
		// An empty message is refused with a toast and nothing is sent.
		argue.findViewById(R.id.argue_submit).performClick();
		TestSupport.waitFor(() -> "Please tell what went wrong".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) argue.findViewById(R.id.argue_message)).setText("The lid is broken");
		argue.findViewById(R.id.argue_submit).performClick();
		TestSupport.waitFor(argue::isFinishing);
		assertEquals(60235, shadowOf(argue).getResultCode());
		// The dispute puts order 2 into Refund and keeps the message under Argue. It is sent to
		// user 7, the other party of the order.
		assertEquals("Refund", order(server, 2).getString("State"));
		assertEquals("The lid is broken", order(server, 2).getJSONObject("Argue").getString("Msg"));
		assertEquals("7", server.last("/weshop/order/WsOrderArgue").param("toUID"));
		shadowOf(list).receiveResult(dispute, 60235, null);
		TestSupport.waitFor(() -> "Refund requested".equals(text(row(list, 1), R.id.product_goods_status)));
		// After the list reloads, the refunding order shows Refund requested and hides its first
		// action.
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.order_action_1).getVisibility());
	}

	@Test
	public void aDisputeThatGetsNoAnswerSaysSoAndTheListShowsWhatItHolds() {
		BaseActivity list = myOrders();
		row(list, 1).findViewById(R.id.order_action_2).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		Intent dispute = next(list);
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, dispute).setup().get();
		// The server stops after the dispute screen opens, so only the submit fails. The screen
		// shows the str_f toast and closes its progress dialog.
		server.stop();
		((EditText) argue.findViewById(R.id.argue_message)).setText("The lid is broken");
		argue.findViewById(R.id.argue_submit).performClick();
		TestSupport.waitFor(() -> argue.getString(R.string.str_f).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
		// The reload that follows also fails. The alert shows the connection error, and the list
		// shows its empty view.
		shadowOf(list).receiveResult(dispute, 60235, null);
		TestSupport.waitFor(() -> CListViewTest.latestAlertMessage() != null
				&& CListViewTest.latestAlertMessage().contains("refused"));
		assertEquals(View.VISIBLE, list.findViewById(R.id.my_order_empty).getVisibility());
	}

	@Test
	public void theDetailShowsTheProductsAndSummaryAndAnEvaluatedItemIsMarked() throws Exception {
		BaseActivity list = myOrders();
		row(list, 0).performClick();
		Intent detailIntent = next(list);
		BaseActivity detail = start(detailIntent);
		ListView products = (ListView) detail.findViewById(R.id.order_detail_list);
		// The detail list has three rows: two products, then a summary row at position 2.
		TestSupport.waitFor(() -> products.getAdapter() != null && products.getAdapter().getCount() == 3);
		assertEquals("Green Leaf Tea", text(detail.getWindow().getDecorView(), R.id.head_title));
		View cup = products.getAdapter().getView(0, null, products);
		assertEquals("Tea cup", text(cup, R.id.textViewName));
		assertEquals("¥12.50", text(cup, R.id.textViewPrice));
		assertEquals("Quantity: 1", text(cup, R.id.textViewQuantity));
		assertEquals("Logistics", text(cup, R.id.textViewAction2));
		View summary = products.getAdapter().getView(2, null, products);
		// The summary shows ¥47.50 in textViewAmount and ¥52.50 in id_2de, the same amount as the
		// order's row in the list.
		assertEquals("¥47.50", text(summary, R.id.textViewAmount));
		assertEquals("¥52.50", text(summary, R.id.id_2de));

		// textViewAction1 on a product row opens the evaluation for that item.
		cup.findViewById(R.id.textViewAction1).performClick();
		Intent evaluateIntent = next(detail);
		BaseActivity evaluate = start(evaluateIntent);
		((EditText) evaluate.findViewById(R.id.evaluation_text)).setText("Lovely cup");
		// The counter counts down from 140. "Lovely cup" has 10 characters, so 130 are left.
		assertEquals("130 characters left", text(evaluate.getWindow().getDecorView(), R.id.evaluation_counter));
		((RatingBar) evaluate.findViewById(R.id.evaluation_score)).setRating(4);
		evaluate.findViewById(R.id.evaluation_submit).performClick();
		TestSupport.waitFor(evaluate::isFinishing);
		// The evaluation finishes with result code 222 and stores the text, the score of 4 and
		// item 11 on the server.
		assertEquals(222, shadowOf(evaluate).getResultCode());
		JSONObject comment = server.data.getJSONArray("weshopComments").getJSONObject(0);
		assertEquals("Lovely cup", comment.getString("Content"));
		assertEquals(4, comment.getInt("Score"));
		assertEquals(11, comment.getInt("ItemId"));

		// Passing 222 back marks the item as Evaluated after the reload, and the detail then sets
		// its own result code to 60235.
		shadowOf(detail).receiveResult(evaluateIntent, 222, null);
		TestSupport.waitFor(() -> "Evaluated".equals(text(products.getAdapter().getView(0, null, products), R.id.textViewBadge)));
		assertEquals(60235, shadowOf(detail).getResultCode());
	}

	@Test
	public void anotherUsersOrderIsNotShown() {
		// Order 4 does not belong to user 42, so the server refuses the detail with "No such
		// order".
		start(open(host(), ActionLauncher.ORDER_DETAIL, "&OID=4"));
		TestSupport.waitFor(() -> "No such order".equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void theLogisticsShowTheParcelsSteps() {
		BaseActivity logistics = start(open(host(), ActionLauncher.LOGISTICS, "&OID=2"));
		// The logistics load in the background. The steps are listed newest first, each as its
		// time and text on two lines, and the first tab is selected.
		TestSupport.waitFor(() -> "SF Express".equals(text(logistics.getWindow().getDecorView(), R.id.logistic_company)));
		assertEquals("Waybill number: SF1001", text(logistics.getWindow().getDecorView(), R.id.logistic_number));
		TextView first = (TextView) ((android.view.ViewGroup) logistics.findViewById(R.id.logistic_steps)).getChildAt(0);
		assertEquals("2024-05-03 08:00\nOut for delivery", first.getText().toString());
		assertTrue(((android.view.ViewGroup) logistics.findViewById(R.id.logistic_tabs)).getChildAt(0).isSelected());
	}

	@Test
	public void anOrderNotShippedHasNoLogistics() {
		// Order 1 has not been shipped, so the server refuses its logistics and the message is
		// shown in an alert.
		start(open(host(), ActionLauncher.LOGISTICS, "&OID=1"));
		TestSupport.waitFor(() -> "This order has not been shipped yet".equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void aGuestIsToldToLogIn() {
		// Switching to the device-new login string makes the server treat the user as not logged
		// in.
		ServerConfig.loginString = "device-new";
		start(open(host(), ActionLauncher.MY_ORDERS, ""));
		TestSupport.waitFor(() -> "Please log in first".equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void noAnswerShowsWhatWentWrong() {
		// With the server stopped, the list's load fails and the alert carries the connection
		// error, which contains "refused".
		server.stop();
		start(open(host(), ActionLauncher.MY_ORDERS, ""));
		TestSupport.waitFor(() -> CListViewTest.latestAlertMessage() != null
				&& CListViewTest.latestAlertMessage().contains("refused"));
	}
}
