/*
 * Tests the image-and-text grid that IMAGE_TEXT_GRID actions show in BaseActivity, fed by a stub
 * server with lists-data.json. A channel with tabs shows a tab grid above the item grid. A tab
 * loads its own channel, the item grid pages in more when scrolled to its end, and a channel of
 * pictures switches to the list a tapped picture leads to. A failed status and a silent server
 * both produce retry dialogs, as on the other list screens.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.GridView;
import android.widget.TextView;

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
import unnamed.ActionLauncher;
import unnamed.ImageGridAdapter;
import unnamed.ItemListAdapter;

@RunWith(RobolectricTestRunner.class)
public class CListGridImgTxtViewTest {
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
	public void eachTabLoadsItsItemsWhichPageInMore() {
		BaseActivity activity = CListViewTest.open(ActionLauncher.IMAGE_TEXT_GRID, "ChannelId=shop");
		CListGridImgTxtView view = (CListGridImgTxtView) activity.contentLayout.getChildAt(0);
		GridView grid = CListGridImgTxtView.getGridView(view);
		// The tabs are the view's first child; both grids must be filled before a tab is clicked.
		GridView tabs = (GridView) view.getChildAt(0);
		TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2 && tabs.getAdapter().getCount() == 2);
		// Tab 1 of shop leads to news, which fills the grid with its first 20 items.
		tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.id_55).performClick();
		TestSupport.waitFor(() -> grid.getAdapter().getCount() == 20);
		assertEquals("news", server.last("/content/ContentList").param("ChannelId"));
		((ShadowAbsListView) Shadow.extract(grid)).getOnScrollListener().onScroll(grid, 14, 6, 20);
		// In the scroll above, 14 first visible plus 6 visible reaches 20 of 20, the end of page
		// 1, so page 2 adds 5 to make 25. The listener is taken from the shadow because GridView
		// offers no getter for it.
		TestSupport.waitFor(() -> grid.getAdapter().getCount() == 25);
		assertEquals("2", server.last("/content/ContentList").param("CurrentPage"));
	}

	@Test
	public void tappingAPictureLoadsTheListItLeadsTo() {
		BaseActivity activity = CListViewTest.open(ActionLauncher.IMAGE_TEXT_GRID, "ChannelId=cats");
		GridView grid = CListGridImgTxtView.getGridView((CListGridImgTxtView) activity.contentLayout.getChildAt(0));
		TestSupport.waitFor(() -> grid.getAdapter() instanceof ImageGridAdapter && grid.getAdapter().getCount() == 2);
		// Picture 1 leads to a channel that the grid then shows through ItemListAdapter with 3
		// items.
		grid.getAdapter().getView(1, null, grid).performClick();
		TestSupport.waitFor(() -> grid.getAdapter() instanceof ItemListAdapter && grid.getAdapter().getCount() == 3);
		// The price of row 0 is shown with the yuan sign and two decimals.
		TextView price = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.id_71);
		assertEquals("¥10.00", price.getText().toString());
	}

	@Test
	public void aFailedStatusOffersARetry() {
		CListViewTest.open(ActionLauncher.IMAGE_TEXT_GRID, "ChannelId=none");
		TestSupport.waitFor(TestSupport::alertShown);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("no such list: none", shadowOf(dialog).getTitle().toString());
		int requests = server.received().size();
		// Item 0 of the failure dialog retries the request.
		shadowOf(dialog).clickOnItem(0);
		TestSupport.waitFor(() -> server.received().size() > requests);
	}

	@Test
	public void noAnswerOffersARetryThatLoadsTheGrid() throws Exception {
		server.stop();
		BaseActivity activity = CListViewTest.open(ActionLauncher.IMAGE_TEXT_GRID, "ChannelId=news");
		TestSupport.waitFor(TestSupport::alertShown);
		// Reassigned so stopServer stops the running server.
		server = TestSupport.startServer("lists-data.json");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GridView grid = CListGridImgTxtView.getGridView((CListGridImgTxtView) activity.contentLayout.getChildAt(0));
		TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 20);
	}
}
