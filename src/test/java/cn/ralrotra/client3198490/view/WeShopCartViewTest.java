/*
 * Tests the cart view against a stub server seeded from cart-data.json, logged in as device-42 for
 * each test and cleared afterwards. The cart lists a header row for each seller followed by that
 * seller's items. The test reaches the list, the adapter and the total through static accessors of
 * WeShopCartView, and builds rows from the adapter to click them. The tests cover choosing rows,
 * changing counts through a dialog, deleting, handing the chosen items to an order screen started
 * for a result, and reloading or retrying after that.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CartItem;
import unnamed.ServerConfig;

/** The cart: by seller, choosing, counts, deleting, ordering, and its errors. */
@RunWith(RobolectricTestRunner.class)
public class WeShopCartViewTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer("cart-data.json");
		// The login string must be set before the screen opens, since the loads send it;
		// aRefusedLoadShowsTheMessageAndRetries shows another value being refused.
		ServerConfig.loginString = "device-42";
	}

	@After
	public void tearDown() {
		server.stop();
		// Resets the static login so it does not leak into other test classes.
		ServerConfig.loginString = "";
	}

	/** Opens an action's screen from a page, as the page's entry does. */
	static BaseActivity open(int type, String param) {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		action.type = type;
		action.actionParam = param;
		ActionLauncher.launch(host, action, null);
		// Reads the started intent right away without polling, so this relies on the cart launch
		// starting its screen before launch returns.
		Intent started = shadowOf(host).getNextStartedActivity();
		return Robolectric.buildActivity(BaseActivity.class, started).setup().get();
	}

	/** The next screen that the activity started for a result (starts without one are skipped). */
	public static ShadowActivity.IntentForResult startedForResult(Activity activity) {
		// A one-element array holds the result found inside the lambda.
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		TestSupport.waitFor(() -> {
			// Plain starts are also recorded, with a negative request code, so they are drained
			// until a real start for a result or nothing is left.
			do {
				started[0] = shadowOf(activity).getNextStartedActivityForResult();
			} while (started[0] != null && started[0].requestCode < 0);
			return started[0] != null;
		});
		return started[0];
	}

	public static String alertMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Gives null when no dialog exists or it has been dismissed, so tests can assert that no
		// alert is showing.
		return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	private static WeShopCartView openCart() {
		BaseActivity activity = open(ActionLauncher.CART, "");
		WeShopCartView view = (WeShopCartView) activity.contentLayout.getChildAt(0);
		// The adapter is static and set only after the load, so both it and a non-zero row count
		// are awaited.
		TestSupport.waitFor(() -> WeShopCartView.getCartAdapter() != null && rows(view) > 0);
		return view;
	}

	private static int rows(WeShopCartView view) {
		// A missing adapter counts as zero rows, so polling before the first load does not throw.
		return WeShopCartView.getCartListView(view).getAdapter() == null ? 0 : WeShopCartView.getCartListView(view).getAdapter().getCount();
	}

	private static View row(WeShopCartView view, int position) {
		// Passing no convertView builds a fresh row bound to the item's current data, and clicks
		// on it act on that item.
		return WeShopCartView.getCartAdapter().getView(position, null, WeShopCartView.getCartListView(view));
	}

	private static String total(WeShopCartView view) {
		return WeShopCartView.getTotalPriceText(view).getText().toString();
	}

	@Test
	public void showsTheItemsBySellerAndAddsUpTheChosenOnes() {
		WeShopCartView view = openCart();
		// Five rows: seller headers at 0 and 3, and items at 1, 2 and 4.
		assertEquals(5, rows(view));
		assertEquals("Green Leaf Tea", ((TextView) row(view, 0).findViewById(R.id.cart_item_group_name)).getText().toString());
		View first = row(view, 1);
		assertEquals("Dragon Well (100 g)", ((TextView) first.findViewById(R.id.cart_item_name)).getText().toString());
		assertEquals("¥68.00", ((TextView) first.findViewById(R.id.cart_item_price)).getText().toString());
		assertEquals("2", ((TextView) first.findViewById(R.id.cart_item_count)).getText().toString());
		assertEquals("0.00", total(view));
		// Choosing the first item adds 2 × 68.00 = 136.00.
		first.findViewById(R.id.cart_item_action).performClick();
		assertEquals("136.00", total(view));
		// Choosing the second seller's header chooses its item at row 4, adding 120.00 for 256.00.
		row(view, 3).findViewById(R.id.cart_item_group_select).performClick();
		assertEquals("256.00", total(view));
		// Select all adds the remaining item at row 2 (45.00), giving 301.00, and marks header
		// rows as selected too; a second click clears every choice.
		view.findViewById(R.id.cart_select_all).performClick();
		assertEquals("301.00", total(view));
		assertTrue(((CartItem) WeShopCartView.getCartAdapter().getItem(0)).selected);
		view.findViewById(R.id.cart_select_all).performClick();
		assertEquals("0.00", total(view));
	}

	@Test
	public void aRecycledRowShowsTheStockOfItsNewItem() {
		WeShopCartView view = openCart();
		// The row built for position 2 is reused as convertView for position 1, so the adapter
		// must rebind the stock line to the new item.
		View row = WeShopCartView.getCartAdapter().getView(1, row(view, 2), WeShopCartView.getCartListView(view));
		assertEquals(View.VISIBLE, row.findViewById(R.id.cart_item_inventorycount).getVisibility());
		assertEquals("In stock: 5", ((TextView) row.findViewById(R.id.cart_item_inventorycount)).getText().toString());
	}

	@Test
	public void aTouchedCountIsChangedOnTheServer() throws Exception {
		WeShopCartView view = openCart();
		View count = row(view, 1).findViewById(R.id.cart_item_count);
		// The count is tapped as a finger would tap it, with a down event before the click.
		MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);
		count.dispatchTouchEvent(down);
		count.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("3");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The change must reach the server's first cart entry before the row is expected to show
		// it.
		TestSupport.waitFor(() -> server.data.getJSONArray("weshopCart").getJSONObject(0).getInt("Count") == 3);
		TestSupport.waitFor(() -> "3".equals(((TextView) row(view, 1).findViewById(R.id.cart_item_count)).getText().toString()));
		count.dispatchTouchEvent(down);
		count.performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("9");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Asking for 9 of an item with 5 in stock brings up the server's message.
		TestSupport.waitFor(() -> "Only 5 in stock".equals(alertMessage()));
	}

	@Test
	public void deletingAnItemLoadsTheCartAgain() throws Exception {
		WeShopCartView view = openCart();
		// Deleting reloads the cart: rows go from 5 to 4, the server keeps 3 entries, and the
		// entry with Id 3 moves to index 1.
		row(view, 2).findViewById(R.id.cart_item_delete).performClick();
		TestSupport.waitFor(() -> rows(view) == 4);
		assertEquals(3, server.data.getJSONArray("weshopCart").length());
		assertEquals(3, server.data.getJSONArray("weshopCart").getJSONObject(1).getInt("Id"));
	}

	/** The paths asked for after the first count requests, but for the rows' pictures, which load on threads of their own. */
	private List<String> calls(int count) {
		List<String> paths = new ArrayList<>();
		for (StubServer.Request request : server.received().subList(count, server.received().size())) {
			if (!request.path.startsWith("/img/")) {
				paths.add(request.path);
			}
		}
		return paths;
	}

	@Test
	public void theChosenItemsGoToTheOrderAndASubmittedOrderReloadsTheCart() {
		WeShopCartView view = openCart();
		BaseActivity activity = WeShopCartView.getBaseActivity(view);
		// With nothing chosen, settling only shows a toast and starts no order.
		view.findViewById(R.id.cart_settle).performClick();
		assertEquals(activity.getString(R.string.cart_choose_items), ShadowToast.getTextOfLatestToast());
		// Rows 1 and 4 are chosen, so the order action lists their cart ids, 1 and 3.
		row(view, 1).findViewById(R.id.cart_item_action).performClick();
		row(view, 4).findViewById(R.id.cart_item_action).performClick();
		view.findViewById(R.id.cart_settle).performClick();
		ShadowActivity.IntentForResult order = startedForResult(activity);
		assertEquals(60123, order.requestCode);
		ActionItem action = (ActionItem) order.intent.getSerializableExtra("ActionItem");
		assertEquals(ActionLauncher.ORDER_CART, action.type);
		assertEquals("CartIds=1,3", action.actionParam);
		// Recording the request count here lets calls look only at requests sent after the result
		// comes back.
		int loads = server.received().size();
		// Hands back result code 10009 from the order screen; the cart is then expected to load
		// again.
		shadowOf(activity).receiveResult(order.intent, 10009, new Intent());
		// The reload clears the choices, so the total returns to 0.00 and the first new request is
		// the cart list.
		TestSupport.waitFor(() -> !calls(loads).isEmpty() && "0.00".equals(total(view)));
		assertEquals("/weshop/cart/WsCartList", calls(loads).get(0));
	}

	@Test
	public void aRefusedLoadShowsTheMessageAndRetries() throws Exception {
		// A login the server does not know makes the first load fail with its message.
		ServerConfig.loginString = "device-new";
		BaseActivity activity = open(ActionLauncher.CART, "");
		TestSupport.waitFor(() -> "Please log in first".equals(alertMessage()));
		// The login is restored before the neutral button is pressed, so the retried load succeeds
		// with all five rows.
		ServerConfig.loginString = "device-42";
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		WeShopCartView view = (WeShopCartView) activity.contentLayout.getChildAt(0);
		TestSupport.waitFor(() -> rows(view) == 5);
	}

	@Test
	public void anItemOpensItsDetailAndTheCartReloadsOnReturnUnlessNoAnswerComes() {
		WeShopCartView view = openCart();
		BaseActivity activity = WeShopCartView.getBaseActivity(view);
		// Clicking an item first asks the server for its details (ItemId 101), then starts the
		// detail for a result and marks the cart to refresh on return.
		row(view, 1).findViewById(R.id.cart_item_content).performClick();
		ShadowActivity.IntentForResult detail = startedForResult(activity);
		assertEquals("101", server.last("/weshop/item/WsItemDetails").param("ItemId"));
		assertTrue(WeShopCartView.isNeedRefresh(view));
		// With the server stopped before the return, any reload goes unanswered; the flag is still
		// cleared, the five rows stay and no alert shows.
		server.stop();
		shadowOf(activity).receiveResult(detail.intent, 0, null);
		assertFalse(WeShopCartView.isNeedRefresh(view));
		TestSupport.idleFor(500);
		assertEquals(5, rows(view));
		assertNull(alertMessage());
	}
}
