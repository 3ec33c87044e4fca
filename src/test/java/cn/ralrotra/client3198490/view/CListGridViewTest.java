/*
 * Tests the grid screen that GRID actions show in BaseActivity, against a stub server fed with
 * lists-data.json. A channel may first show categories; choosing one swaps the grid to an image
 * grid of that category, which pages in more at its end and opens a tapped item. A channel with a
 * strip of actions in a Gallery loads the grid of the chosen action. A failed status offers a
 * refresh and a silent server a retry, both through dialogs.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.GridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAbsListView;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.GridCategoryAdapter;
import unnamed.GridImageAdapter;

@RunWith(RobolectricTestRunner.class)
public class CListGridViewTest {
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
	public void choosingACategoryLoadsItsGridWhichPagesAndOpensItsItems() {
		BaseActivity activity = CListViewTest.open(ActionLauncher.GRID, "ChannelId=cats");
		CListGridView view = (CListGridView) activity.contentLayout.getChildAt(0);
		GridView grid = CListGridView.getGridView(view);
		// cats yields two categories, shown through GridCategoryAdapter.
		TestSupport.waitFor(() -> grid.getAdapter() instanceof GridCategoryAdapter && grid.getAdapter().getCount() == 2);
		grid.getAdapter().getView(0, null, grid).performClick();
		// The same GridView is reused; only its adapter changes, to GridImageAdapter with the
		// first 20 items.
		TestSupport.waitFor(() -> grid.getAdapter() instanceof GridImageAdapter && grid.getAdapter().getCount() == 20);
		((ShadowAbsListView) Shadow.extract(grid)).getOnScrollListener().onScroll(grid, 14, 6, 20);
		// In the scroll above, 14 plus 6 reaches 20 of 20, so page 2 is requested and 5 items are
		// added.
		TestSupport.waitFor(() -> grid.getAdapter().getCount() == 25);
		assertEquals("2", server.last("/content/ContentList").param("CurrentPage"));
		// Item 24, the last of page 2, opens an item whose action leads to cats; clicking a view
		// built by getView relies on the adapter setting the listener there.
		grid.getAdapter().getView(24, null, grid).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("ChannelId=cats", ((ActionItem) opened.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void choosingAnActionOfTheStripLoadsItsGrid() {
		BaseActivity activity = CListViewTest.open(ActionLauncher.GRID, "ChannelId=shop");
		CListGridView view = (CListGridView) activity.contentLayout.getChildAt(0);
		GridView grid = CListGridView.getGridView(view);
		// Here the strip is a Gallery, where the image-and-text screen uses a GridView.
		Gallery strip = (Gallery) view.getChildAt(0);
		TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2 && strip.getAdapter().getCount() == 2);
		// Action 0 of shop leads to goods, which yields 3 items.
		strip.getAdapter().getView(0, null, strip).findViewById(R.id.id_55).performClick();
		TestSupport.waitFor(() -> grid.getAdapter().getCount() == 3);
		assertEquals("goods", server.last("/content/ContentList").param("ChannelId"));
	}

	@Test
	public void aFailedStatusOffersARefresh() {
		CListViewTest.open(ActionLauncher.GRID, "ChannelId=none");
		TestSupport.waitFor(TestSupport::alertShown);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("no such list: none", shadowOf(dialog).getTitle().toString());
		int requests = server.received().size();
		// Item 0 of the dialog refreshes; a new request reaching the server shows that it did.
		shadowOf(dialog).clickOnItem(0);
		TestSupport.waitFor(() -> server.received().size() > requests);
	}

	@Test
	public void noAnswerOffersARetryThatLoadsTheGrid() throws Exception {
		server.stop();
		BaseActivity activity = CListViewTest.open(ActionLauncher.GRID, "ChannelId=news");
		TestSupport.waitFor(TestSupport::alertShown);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// This screen titles its no-answer dialog with str_28.
		assertEquals(activity.getString(R.string.str_28), shadowOf(dialog).getTitle().toString());
		server = TestSupport.startServer("lists-data.json");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GridView grid = CListGridView.getGridView((CListGridView) activity.contentLayout.getChildAt(0));
		TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 20);
		// After the retry the grid holds items directly, not categories.
		assertTrue(grid.getAdapter() instanceof GridImageAdapter);
	}
}
