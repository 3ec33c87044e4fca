/*
 * Tests the module list screen (MListView) against a stub server loaded from lists-data.json,
 * opening it through CListViewTest.open with a ModuleID parameter. The tests check the rows of the
 * first page and a pull-to-refresh that asks again for page 1. They also check the server's
 * failure toast, and a reload started by tapping the empty view after a failed first load. pull is
 * static so other list tests can reuse the same gesture.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import cn.ralrotra.client3198490.component.PullListView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class MListViewTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("lists-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void moduleListLoadsRefreshesAndOpensAnItem() {
		BaseActivity activity = CListViewTest.open(ActionLauncher.MODULE_LIST, "ModuleID=m1");
		PullListView list = MListView.getListView((MListView) activity.contentLayout.getChildAt(0));
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		// getView with a null convertView builds a fresh row, so its texts can be read without the
		// row being laid out.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Module item 1", ((TextView) row.findViewById(R.id.slashdot_list_item_title)).getText().toString());
		assertEquals("05-01 10:20", ((TextView) row.findViewById(R.id.slashdot_list_item_time)).getText().toString());
		int requests = server.received().size();
		pull(list);
		TestSupport.waitFor(() -> server.received().size() > requests);
		// A pull refresh is expected to restart from page 1.
		assertEquals("1", server.last("/content/ModuleList").param("CurrentPage"));
		row.performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("ChannelId=news", ((ActionItem) opened.getSerializableExtra("ActionItem")).actionParam);
	}

	/** A finger pulls the list down from its first row, which (being clickable) takes the finger-down. */
	static void pull(PullListView list) {
		TestSupport.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).isClickable());
		View row = list.getChildAt(0);
		float x = row.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		// The finger travels 100 dp, converted to pixels by the screen density, in two steps so
		// the list sees a move before the release.
		float pull = list.getResources().getDisplayMetrics().density * 100;
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, x, y + pull / 2, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y + pull, 0));
	}

	@Test
	public void aFailedStatusShowsTheServersMessage() {
		CListViewTest.open(ActionLauncher.MODULE_LIST, "ModuleID=none");
		// The toast text is the server's failure message for the unknown module.
		TestSupport.waitFor(() -> "no such module: none".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void afterNoAnswerTheEmptyListLoadsAgainWhenTapped() throws Exception {
		server.stop();
		BaseActivity activity = CListViewTest.open(ActionLauncher.MODULE_LIST, "ModuleID=m1");
		TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
		PullListView list = MListView.getListView((MListView) activity.contentLayout.getChildAt(0));
		server = TestSupport.startServer("lists-data.json");
		// Gives the restarted server time before the tap; the empty view's click starts the new
		// load.
		TestSupport.idleFor(100);
		list.getEmptyView().performClick();
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
	}
}
