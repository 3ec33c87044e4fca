/*
 * Robolectric tests for the post detail page, opened as CONTENT_PAGE with ids 3 and 3 against a
 * stub loaded from pages-data.json. The tests read the author, text, quote and tab labels through
 * WeiboDetailPageView's static getters. They cover paging the replies by clicking the last row,
 * switching between the two tabs, the reply form and the author's page. They also cover the error
 * dialogs and the retry that loads the page again. Server data is edited under its lock while the
 * stub may be reading it.
 */
package cn.ralrotra.client3198490.view;

import static cn.ralrotra.client3198490.view.ContentShowViewTest.nextDialog;
import static cn.ralrotra.client3198490.view.ContentShowViewTest.open;
import static cn.ralrotra.client3198490.view.ContentShowViewTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class WeiboDetailPageViewTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("pages-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void aPostShowsWithItsRepliesLoadsMoreSwitchesTabsAndReplies() {
		BaseActivity activity = open(ActionLauncher.CONTENT_PAGE, 3, 3, "");
		WeiboDetailPageView view = shown(activity, WeiboDetailPageView.class);
		assertEquals("Alice", WeiboDetailPageView.getNameView(view).getText().toString());
		assertEquals("Hello world", WeiboDetailPageView.getTextView(view).getText().toString());
		assertEquals("Quoted words", WeiboDetailPageView.getReplyTextView(view).getText().toString());
		// The second tab's label is the str_23 string, a colon and that tab's entry count.
		assertEquals(activity.getString(R.string.str_23) + ":3", WeiboDetailPageView.getTab2Label(view).getText().toString());
		ListView list = WeiboDetailPageView.getListView(view);
		assertEquals(3, list.getAdapter().getCount());
		// The last row, index 2, loads the next page of comments.
		list.getAdapter().getView(2, null, list).performClick();
		// After the next page loads, the list still has three rows, the view is on comment page 2
		// and the last request asked for CurrentPage 2.
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 3 && WeiboDetailPageView.getCommentPage(view) == 2
				&& "2".equals(server.last("/content/Detail").param("CurrentPage")) && !WeiboDetailPageView.getProgressDialog(view).isShowing());
		assertEquals("Eve", ((unnamed.DetailItem) list.getAdapter().getItem(2)).author.name);
		WeiboDetailPageView.getTab2Label(view).performClick();
		// Each tab switch is asynchronous, so the test waits for the current tab before reading
		// its rows.
		TestSupport.waitFor(() -> WeiboDetailPageView.getCurrentTab(view) == 2);
		assertEquals("Frank", ((unnamed.DetailItem) list.getAdapter().getItem(0)).author.name);
		WeiboDetailPageView.getTab1Label(view).performClick();
		TestSupport.waitFor(() -> WeiboDetailPageView.getCurrentTab(view) == 1);
		assertEquals("Carol", ((unnamed.DetailItem) list.getAdapter().getItem(0)).author.name);
		WeiboDetailPageView.getReplyButton(view).performClick();
		// The reply button starts the action form for action id 7.
		ActionItem reply = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(ActionLauncher.ACTION_FORM, reply.type);
		assertEquals(7, reply.actionId);
	}

	@Test
	public void aTabWithoutEntriesShowsAnEmptyList() throws Exception {
		synchronized (server.data) {
			// With its Likes entry removed, the post's second tab has nothing to show.
			server.data.getJSONObject("details").getJSONObject("3").remove("Likes");
		}
		WeiboDetailPageView view = shown(open(ActionLauncher.CONTENT_PAGE, 3, 3, ""), WeiboDetailPageView.class);
		WeiboDetailPageView.getTab2Label(view).performClick();
		TestSupport.waitFor(() -> WeiboDetailPageView.getCurrentTab(view) == 2);
		assertEquals(0, WeiboDetailPageView.getListView(view).getCount());
	}

	@Test
	public void theAuthorsNameOpensTheAuthorsPage() {
		BaseActivity activity = open(ActionLauncher.CONTENT_PAGE, 3, 3, "");
		WeiboDetailPageView view = shown(activity, WeiboDetailPageView.class);
		WeiboDetailPageView.getNameView(view).performClick();
		// The name click may start the author's page only after a request, so the test waits for
		// the start.
		TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		BaseActivity person = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		PersonDetailPageView page = shown(person, PersonDetailPageView.class);
		// The author's page built from that intent holds two items.
		assertEquals(2, PersonDetailPageView.getDetail(page).items.size());
	}

	@Test
	public void aFailedLoadOffersRetryAndAnErrorOffersRetryThatLoadsThePageAgain() throws Exception {
		BaseActivity activity = open(ActionLauncher.CONTENT_PAGE, 3, 3, "");
		WeiboDetailPageView view = shown(activity, WeiboDetailPageView.class);
		synchronized (server.data) {
			// Removing detail 3 after the page has loaded makes the next page request fail; the
			// stub's message becomes the dialog's title.
			server.data.getJSONObject("details").remove("3");
		}
		ListView list = WeiboDetailPageView.getListView(view);
		list.getAdapter().getView(2, null, list).performClick();
		AlertDialog dialog = nextDialog(null);
		assertEquals("no such detail: 3", shadowOf(dialog).getTitle().toString());
		// The stub is stopped before retrying, so the retry, item 0 of that dialog, gets no answer
		// and the str_28 dialog follows.
		server.stop();
		shadowOf(dialog).clickOnItem(0);
		dialog = nextDialog(dialog);
		assertEquals(activity.getString(R.string.str_28), shadowOf(dialog).getTitle().toString());
		// With a fresh stub running, the positive button loads the whole page again: the first
		// tab's adapter, three rows, comment page 2 and a new detail request.
		server = TestSupport.startServer("pages-data.json");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> WeiboDetailPageView.getTab1Adapter(view) != null && list.getAdapter().getCount() == 3
				&& WeiboDetailPageView.getCommentPage(view) == 2 && server.last("/content/Detail") != null);
	}
}
