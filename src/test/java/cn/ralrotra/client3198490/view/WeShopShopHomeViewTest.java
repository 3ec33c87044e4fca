/*
 * Robolectric tests for the shop home screen against a stub loaded from shop-data.json. The screen
 * is opened through WeShopAroundViewTest's launch and opened helpers, and its parts are reached
 * through static getters. The tests check the header, the list adapter that puts two items in each
 * row as a ShopHomePair, the category panel, keyword search started by the keyboard's search
 * action, pull to refresh, and the search box losing focusability after touches outside it. The
 * server's error messages and an unanswered request are checked as well. Touches are built as
 * MotionEvents and dispatched by hand.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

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
import unnamed.ActionLauncher;
import unnamed.ShopHomePair;

@RunWith(RobolectricTestRunner.class)
public class WeShopShopHomeViewTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("shop-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static WeShopShopHomeView openShop(String param) {
		// launch starts the shop screen from a bare host, and opened builds the screen from the
		// recorded intent; the shop view is the first child of contentLayout.
		BaseActivity activity = WeShopAroundViewTest.opened(WeShopAroundViewTest.launch(ActionLauncher.SHOP_HOME, "", param));
		return (WeShopShopHomeView) activity.contentLayout.getChildAt(0);
	}

	private static String leftTitle(WeShopShopHomeView view, int row) {
		ListAdapter adapter = WeShopShopHomeView.getListView(view).getAdapter();
		// Each adapter item holds two shop items; first is the left one of the row.
		return ((ShopHomePair) adapter.getItem(row)).first.title;
	}

	private static void search(WeShopShopHomeView view, String word) {
		EditText box = WeShopShopHomeView.getSearchBox(view);
		box.performClick();
		// Lets the work posted by the click run before the focus is set.
		TestSupport.idleFor(100);
		// Robolectric's activity reports no focused view by itself.
		shadowOf(WeShopShopHomeView.getActivity(view)).setCurrentFocus(box);
		// The text is set before the search action, because the action reads the box's contents.
		box.setText(word);
		// IME_ACTION_SEARCH triggers the search as the keyboard's search key would.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void homeShowsItemsTwoToARowAndTheCategoryPanelOpensACategory() {
		WeShopShopHomeView view = openShop("&shopId=1");
		BaseActivity activity = WeShopShopHomeView.getActivity(view);
		assertEquals("Green Leaf Tea", ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
		ListAdapter adapter = WeShopShopHomeView.getListView(view).getAdapter();
		// Two rows: the first holds two items, and the second's left item carries the price with
		// its currency sign and two decimals.
		assertEquals(2, adapter.getCount());
		assertEquals("Dragon Well", ((ShopHomePair) adapter.getItem(0)).first.title);
		assertEquals("Jasmine", ((ShopHomePair) adapter.getItem(0)).second.title);
		assertEquals("¥52.50", ((ShopHomePair) adapter.getItem(1)).first.price.getText());

		view.findViewById(R.id.shop_category_button).performClick();
		ExpandableListView categories = (ExpandableListView) view.findViewById(R.id.id_47);
		// The panel appears asynchronously after the button click.
		TestSupport.waitFor(() -> categories.isShown());
		// Child 1 of group 0 is the category with id 12; picking it reloads the list with only
		// that category's items.
		categories.getExpandableListAdapter().getChildView(0, 1, false, null, categories).performClick();
		TestSupport.waitFor(() -> WeShopShopHomeView.getListView(view).getAdapter().getCount() == 1
				&& "Keemun".equals(leftTitle(view, 0)));
		assertEquals("12", server.last("/weshop/shop/WsSearchItems").param("cid"));
	}

	/** A finger put down at (x, y) of the view, moved by dy and lifted, as the window hands it down. */
	private static void touch(View target, float x, float y, float dy) {
		// getLocationInWindow turns the view-relative x and y into window coordinates, since the
		// events enter through the root view.
		int[] at = new int[2];
		target.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 3; i++) {
			// Down at the point, then move and up both shifted by dy, 50 ms apart; for example dy
			// of -60 is an upward drag of 60 pixels.
			target.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, actions[i], at[0] + x, at[1] + y + (i > 0 ? dy : 0), 0));
		}
		TestSupport.idle();
	}

	@Test
	public void touchesBesideTheEmptySearchBoxNarrowItWhileNoViewHoldsFocus() {
		WeShopShopHomeView view = openShop("&shopId=1");
		EditText box = WeShopShopHomeView.getSearchBox(view);
		PullListView list = WeShopShopHomeView.getListView(view);
		box.performClick();
		TestSupport.idleFor(100);
		// Clearing the reported focus sets up the case the test is about: the touch comes while no
		// view holds focus.
		shadowOf(WeShopShopHomeView.getActivity(view)).setCurrentFocus(null);
		// An upward drag on the list leaves the search box unfocusable.
		touch(list, 10, 100, -60);
		assertFalse(box.isFocusable());
		box.performClick();
		TestSupport.idleFor(100);
		shadowOf(WeShopShopHomeView.getActivity(view)).setCurrentFocus(null);
		// A tap with no movement on the search bar, just inside its corner, does the same.
		touch(view.findViewById(R.id.shop_search_bar), 2, 2, 0);
		assertFalse(box.isFocusable());
	}

	@Test
	public void pullingTheListDownLoadsItAgain() throws Exception {
		WeShopShopHomeView view = openShop("&shopId=1");
		// Synchronised on the data object, as the stub reads it from its own thread.
		synchronized (server.data) {
			server.data.getJSONArray("weshopItems").put(new JSONObject().put("ItemId", 105).put("ShopId", 1)
					.put("Title", "Oolong").put("Price", 60).put("Images", new org.json.JSONArray().put("/img/105.png")));
		}
		PullListView list = WeShopShopHomeView.getListView(view);
		shadowOf(WeShopShopHomeView.getActivity(view)).setCurrentFocus(list);
		// The pull starts below the rows (a row would take the touch itself).
		float y = list.getChildAt(list.getChildCount() - 1).getBottom() + 5;
		// 100 dp turned into pixels with the screen density.
		float pull = 100 * list.getResources().getDisplayMetrics().density;
		long now = SystemClock.uptimeMillis();
		// Only a down and an up are sent, with no move between them; the list is expected to take
		// the distance between them as a pull.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y + pull, 0));
		// The fixture's four items fill two rows, so the added fifth item lands alone as the left
		// item of a third row.
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 3 && "Oolong".equals(leftTitle(view, 2)));
	}

	@Test
	public void searchListsTheMatchingItems() {
		WeShopShopHomeView view = openShop("&shopId=1");
		search(view, "jasmine");
		TestSupport.waitFor(() -> WeShopShopHomeView.getListView(view).getAdapter().getCount() == 1
				&& "Jasmine".equals(leftTitle(view, 0)));
		// The typed word reaches the stub as the keywords parameter, unchanged.
		assertEquals("jasmine", server.last("/weshop/shop/WsSearchItems").param("keywords"));
		// The box is emptied once the results are shown.
		assertEquals("", WeShopShopHomeView.getSearchBox(view).getText().toString());
	}

	@Test
	public void searchWithoutMatchShowsTheServersMessage() {
		WeShopShopHomeView view = openShop("&shopId=1");
		search(view, "coffee");
		TestSupport.waitFor(() -> "No matching items".equals(CListViewTest.latestAlertMessage()));
		// A search without matches leaves the earlier two rows in place.
		assertEquals(2, WeShopShopHomeView.getListView(view).getAdapter().getCount());
	}

	@Test
	public void searchWithoutAnswerKeepsTheItemsShown() {
		WeShopShopHomeView view = openShop("&shopId=1");
		// With the stub stopped the search gets no answer; the progress dialog still closes and
		// the list keeps its items.
		server.stop();
		search(view, "jasmine");
		TestSupport.waitFor(() -> !WeShopShopHomeView.getProgressDialog(view).isShowing());
		assertEquals(2, WeShopShopHomeView.getListView(view).getAdapter().getCount());
		assertFalse(WeShopShopHomeView.getSearchBox(view).isFocusable());
	}

	@Test
	public void anUnknownShopShowsTheServersMessage() {
		// Shop 9 is missing from the fixture, so the stub answers with its error message.
		WeShopAroundViewTest.launch(ActionLauncher.SHOP_HOME, "", "&shopId=9");
		TestSupport.waitFor(() -> "No such shop".equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void noAnswerShowsTheNetworkError() {
		server.stop();
		BaseActivity host = WeShopAroundViewTest.launch(ActionLauncher.SHOP_HOME, "", "&shopId=1");
		// When no answer comes at all, the str_f alert is shown.
		TestSupport.waitFor(() -> host.getString(R.string.str_f).equals(CListViewTest.latestAlertMessage()));
	}
}
