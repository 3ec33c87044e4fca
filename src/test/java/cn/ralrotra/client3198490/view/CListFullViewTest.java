/*
 * Drives the full-screen channel list that BaseActivity shows for FULL_LIST actions, against a
 * stub server fed from lists-data.json. The tests cover paging on scroll, pull-to-refresh back to
 * page one, opening a tapped row, choosing an image adapter for picture channels, and both failure
 * paths. Each test opens the activity through CListViewTest.open, fetches the PullListView through
 * listOf, and waits for the adapter count the data yields before it acts.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import cn.ralrotra.client3198490.component.PullListView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ImageItemListAdapter;
import unnamed.TextListAdapter;

@RunWith(RobolectricTestRunner.class)
public class CListFullViewTest {
	/**
	 * noAnswerOffersARetryThatLoadsTheList replaces this after stopping the first server, so
	 * stopServer always stops the instance that is running.
	 */
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("lists-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * The view BaseActivity puts into contentLayout is expected at child 0; the cast fails if
	 * another action type was opened.
	 */
	private static PullListView listOf(BaseActivity activity) {
		return CListFullView.getListView((CListFullView) activity.contentLayout.getChildAt(0));
	}

	@Test
	public void contentRowsPageInMoreAndPullingDownLoadsFromTheFirstPage() {
		BaseActivity activity = CListViewTest.open(ActionLauncher.FULL_LIST, "ChannelId=news");
		PullListView list = listOf(activity);
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 20);
		// 12 first visible plus 8 visible reaches the 20 loaded rows, so the last row counts as
		// shown and page 2 is requested, growing the list from 20 to 25.
		list.onScroll(list, 12, 8, 20);
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 25);
		// Counted before the pull so the wait below can tell the refresh request from the paging
		// ones.
		int requests = server.received().size();
		// A drag of 100 dp in pixels; at density 1.5 that is 150 px, so the touch goes from y 10
		// to y 160.
		float pull = activity.getResources().getDisplayMetrics().density * 100;
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10 + pull, 0));
		// Going back to 20 shows the refresh replaced the 25 paged rows instead of adding to them.
		TestSupport.waitFor(() -> server.received().size() > requests && list.getAdapter().getCount() == 20);
		assertEquals("1", server.last("/content/ContentList").param("CurrentPage"));
	}

	@Test
	public void aTappedRowOpensItsItem() {
		BaseActivity activity = CListViewTest.open(ActionLauncher.FULL_LIST, "ChannelId=news");
		PullListView list = listOf(activity);
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 20);
		list.performItemClick(list, 0, 0);
		ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
		// The first news row leads to the cats channel, and the row is opened for a result.
		assertEquals("ChannelId=cats", ((ActionItem) opened.intent.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void anImageListShowsImageRows() {
		BaseActivity activity = CListViewTest.open(ActionLauncher.FULL_LIST, "ChannelId=cats");
		PullListView list = listOf(activity);
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
		// A channel of pictures gets ImageItemListAdapter rather than the text rows news gets.
		assertTrue(list.getAdapter() instanceof ImageItemListAdapter);
	}

	@Test
	public void aFailedStatusShowsTheServersMessageInTheList() {
		BaseActivity activity = CListViewTest.open(ActionLauncher.FULL_LIST, "ChannelId=none");
		PullListView list = listOf(activity);
		// Waits on the adapter type, since a failure puts a one-row text adapter in place holding
		// the server's message under the key text.
		TestSupport.waitFor(() -> list.getAdapter() instanceof TextListAdapter);
		assertEquals("no such list: none", ((Map) list.getAdapter().getItem(0)).get("text"));
	}

	@Test
	public void noAnswerOffersARetryThatLoadsTheList() throws Exception {
		// With no server answering, loading fails and the network_error dialog must appear; its
		// positive button retries.
		server.stop();
		BaseActivity activity = CListViewTest.open(ActionLauncher.FULL_LIST, "ChannelId=news");
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.network_error), shadowOf(dialog).getTitle().toString());
		server = TestSupport.startServer("lists-data.json");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		PullListView list = listOf(activity);
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 20);
	}
}
