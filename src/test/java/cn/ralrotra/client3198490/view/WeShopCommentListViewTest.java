/*
 * Tests the comment list, for an item or for a shop, against a stub server seeded from
 * shop-data.json, with a logged-in, non-guest user set before each test and reset after. Screens
 * open through WeShopAroundViewTest's launch and opened. Rows are found by their text among the
 * rows the list has laid out. Tests change server.data while holding its lock, then check paging,
 * likes, deleting one's own comment, replies, opening a commenter's page, pull-to-refresh and
 * recovery after a failed page. The like, delete and reply controls are addressed by layout ids
 * such as id_25a, id_25b and id_cf.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CommentItem;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopCommentListViewTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("shop-data.json");
		// A logged-in, non-guest user is needed for the like, delete and reply controls; both
		// statics are restored after each test.
		MyApplication.isGuest = false;
		ServerConfig.loginString = "login-me";
	}

	@After
	public void stopServer() {
		server.stop();
		MyApplication.isGuest = true;
		ServerConfig.loginString = "";
	}

	private static WeShopCommentListView open(int type, String param) {
		BaseActivity activity = WeShopAroundViewTest.opened(WeShopAroundViewTest.launch(type, "", param));
		return (WeShopCommentListView) activity.contentLayout.getChildAt(0);
	}

	private static int count(WeShopCommentListView view) {
		// A missing adapter counts as zero, so polling before the first page does not throw.
		return WeShopCommentListView.getCommentAdapter(view) == null ? 0 : WeShopCommentListView.getCommentAdapter(view).getCount();
	}

	/** The row shown for the comment with the text. */
	private static View row(WeShopCommentListView view, String content) {
		// Only laid-out children are searched, so the comment must be on screen; otherwise this
		// fails with an AssertionError.
		android.widget.ListView list = WeShopCommentListView.getCommentList(view);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (content.equals(((TextView) list.getChildAt(i).findViewById(R.id.id_21)).getText().toString())) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no comment " + content);
	}

	@Test
	public void itemCommentsComePageByPageAndALikeCounts() throws Exception {
		// Adds 23 comments (ids 10 to 32) to item 101, giving 25 with the two already stored, so
		// the first page holds 20 and the second the other 5.
		synchronized (server.data) {
			for (int id = 10; id < 33; id++) {
				server.data.getJSONArray("weshopComments").put(new JSONObject().put("Id", id).put("ItemId", 101)
						.put("UserId", 2).put("UserName", "Lin").put("Avatar", "").put("Time", "").put("Content", "Cup " + id));
			}
		}
		WeShopCommentListView view = open(ActionLauncher.COMMENT_LIST, "&ItemId=101");
		// Both the page count and laid-out rows are awaited, since row looks at the list's
		// children.
		TestSupport.waitFor(() -> count(view) == 20 && WeShopCommentListView.getCommentList(view).getChildCount() > 0);
		View first = row(view, "Fresh and fragrant.");
		assertEquals("Likes 3", ((TextView) first.findViewById(R.id.id_25c)).getText().toString());
		// A like raises the count from 3 to 4 on screen and in the server's first stored comment,
		// and shows a thanks toast.
		first.findViewById(R.id.id_25b).performClick();
		TestSupport.waitFor(() -> "Likes 4".equals(((TextView) first.findViewById(R.id.id_25c)).getText().toString()));
		assertEquals(4, server.data.getJSONArray("weshopComments").getJSONObject(0).getInt("ApprovalCount"));
		assertEquals("Thanks for your like", ShadowToast.getTextOfLatestToast());

		// Selecting the last row of the first page, index 19, loads page 2, which brings the total
		// to 25.
		WeShopCommentListView.getCommentList(view).setSelection(19);
		TestSupport.waitFor(() -> count(view) == 25);
		assertEquals("2", server.last("/weshop/item/WsItemCommentList").param("PageIndex"));
	}

	@Test
	public void onesOwnCommentIsDeletedWithItsFade() throws Exception {
		WeShopCommentListView view = open(ActionLauncher.COMMENT_LIST, "&ItemId=101");
		TestSupport.waitFor(() -> count(view) == 2 && WeShopCommentListView.getCommentList(view).getChildCount() == 2);
		// The delete control is hidden on another user's comment and shown on one's own.
		assertEquals(View.GONE, row(view, "Fresh and fragrant.").findViewById(R.id.id_25a).getVisibility());
		row(view, "My first cup.").findViewById(R.id.id_25a).performClick();
		TestSupport.waitFor(() -> count(view) == 1);
		assertEquals("Fresh and fragrant.", ((CommentItem) WeShopCommentListView.getCommentAdapter(view).getItem(0)).content);
		assertEquals(1, server.data.getJSONArray("weshopComments").length());
	}

	@Test
	public void aReplyOnAShopsCommentsIsPostedAndACommenterOpens() {
		WeShopCommentListView view = open(ActionLauncher.SHOP_COMMENT_LIST, "&ShopId=1");
		TestSupport.waitFor(() -> count(view) == 2 && WeShopCommentListView.getCommentList(view).getChildCount() == 2);
		// Reply prefills the field with "@Lin:", and the sent text carries the reply ids and the
		// shop id.
		row(view, "Fresh and fragrant.").findViewById(R.id.id_cf).performClick();
		EditText edit = WeShopCommentListView.getCommentEdit(view);
		assertEquals("@Lin:", edit.getText().toString());
		edit.append(" me too");
		view.findViewById(R.id.comment_list_send).performClick();
		TestSupport.waitFor(() -> count(view) == 3);
		// The new comment comes first in the reloaded list.
		assertEquals("@Lin: me too", ((CommentItem) WeShopCommentListView.getCommentAdapter(view).getItem(0)).content);
		StubServer.Request posted = server.last("/weshop/item/WsCommentAdd");
		assertEquals("2", posted.param("ReplyUid"));
		assertEquals("2", posted.param("ReplyCommentId"));
		assertEquals("1", posted.param("ShopId"));
		// the list loads again from the shop's comments, never from an item's
		assertEquals(null, server.last("/weshop/item/WsItemCommentList"));

		// The list must lay out the third row before rows can be found again; the commenter's
		// avatar then opens their home page with hpUid=2.
		TestSupport.waitFor(() -> WeShopCommentListView.getCommentList(view).getChildCount() == 3);
		row(view, "Fresh and fragrant.").findViewById(R.id.id_62).performClick();
		Intent[] profile = new Intent[1];
		TestSupport.waitFor(() -> (profile[0] = shadowOf(WeShopCommentListView.getHostActivity(view)).getNextStartedActivity()) != null);
		ActionItem action = (ActionItem) profile[0].getSerializableExtra("ActionItem");
		assertEquals(ActionLauncher.USER_HOME, action.type);
		assertEquals("&hpUid=2", action.actionParam);
	}

	@Test
	public void aLikeTheServerRefusesShowsItsMessage() throws Exception {
		WeShopCommentListView view = open(ActionLauncher.COMMENT_LIST, "&ItemId=101");
		TestSupport.waitFor(() -> count(view) == 2 && WeShopCommentListView.getCommentList(view).getChildCount() == 2);
		// Removes the stored comment at index 0, the one the first test liked, so the server
		// refuses the like, its message shows as a toast and the count stays at 3.
		synchronized (server.data) {
			server.data.getJSONArray("weshopComments").remove(0);
		}
		View first = row(view, "Fresh and fragrant.");
		first.findViewById(R.id.id_25b).performClick();
		TestSupport.waitFor(() -> "This comment no longer exists".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Likes 3", ((TextView) first.findViewById(R.id.id_25c)).getText().toString());
	}

	@Test
	public void aLikeWithoutNetworkLeavesTheListFree() {
		WeShopCommentListView view = open(ActionLauncher.COMMENT_LIST, "&ItemId=101");
		TestSupport.waitFor(() -> count(view) == 2 && WeShopCommentListView.getCommentList(view).getChildCount() == 2);
		ConnectivityManager manager = (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without a network the like must not leave the progress dialog showing, which would block
		// the list.
		shadowOf(manager).setActiveNetworkInfo(null);
		row(view, "Fresh and fragrant.").findViewById(R.id.id_25b).performClick();
		assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
	}

	@Test
	public void aCommentScrolledAwayIsStillDeleted() throws Exception {
		// Adds 20 comments for 22 in all, so the first page holds 20.
		for (int id = 10; id < 30; id++) {
			server.data.getJSONArray("weshopComments").put(new JSONObject().put("Id", id).put("ItemId", 101)
					.put("UserId", 2).put("UserName", "Lin").put("Avatar", "").put("Time", "").put("Content", "Cup " + id));
		}
		WeShopCommentListView view = open(ActionLauncher.COMMENT_LIST, "&ItemId=101");
		TestSupport.waitFor(() -> count(view) == 20 && WeShopCommentListView.getCommentList(view).getChildCount() > 0);
		// Holding the server's data lock while the delete is clicked and the list scrolls keeps
		// the server from answering until the own comment's row has scrolled away.
		synchronized (server.data) {
			row(view, "My first cup.").findViewById(R.id.id_25a).performClick();
			WeShopCommentListView.getCommentList(view).setSelection(10);
			TestSupport.idleFor(100);
		}
		// After the deletion "Cup 10" moves up to index 1, and the server keeps 22 − 1 = 21
		// comments.
		TestSupport.waitFor(() -> "Cup 10".equals(((CommentItem) WeShopCommentListView.getCommentAdapter(view).getItem(1)).content));
		assertEquals(21, server.data.getJSONArray("weshopComments").length());
	}

	@Test
	public void aPageEmptiedOnTheServerEmptiesTheListOnAPull() throws Exception {
		WeShopCommentListView view = open(ActionLauncher.COMMENT_LIST, "&ItemId=101");
		TestSupport.waitFor(() -> count(view) == 2 && WeShopCommentListView.getCommentList(view).getChildCount() == 2);
		// Empties the store, so the pull reloads an empty first page and the list must drop every
		// row.
		synchronized (server.data) {
			server.data.put("weshopComments", new JSONArray());
		}
		WeShopUserInfoViewTest.pull(WeShopCommentListView.getCommentList(view), 10);
		TestSupport.waitFor(() -> WeShopCommentListView.getCommentList(view).getChildCount() == 0);
	}

	/** Opens the comments of item 105, which the store does not hold yet: the list fails. */
	private WeShopCommentListView openUnknownItem() throws Exception {
		// Item 105 is not stored, so the first page fails with the server's message; the item is
		// then added so later requests succeed.
		WeShopCommentListView view = open(ActionLauncher.COMMENT_LIST, "&ItemId=105");
		TestSupport.waitFor(() -> "This item is no longer on sale".equals(CListViewTest.latestAlertMessage()));
		synchronized (server.data) {
			server.data.getJSONArray("weshopItems").put(new JSONObject().put("ItemId", 105).put("ShopId", 1).put("Title", "Tea bowl"));
		}
		return view;
	}

	@Test
	public void afterAFailedPageAPullLoadsTheListAgain() throws Exception {
		WeShopCommentListView view = openUnknownItem();
		synchronized (server.data) {
			// With the item and one comment added, a pull must reload from the first page and show
			// the comment.
			server.data.getJSONArray("weshopComments").put(new JSONObject().put("Id", 5).put("ItemId", 105).put("UserId", 2).put("Content", "Lovely"));
		}
		WeShopUserInfoViewTest.pull(WeShopCommentListView.getCommentList(view), 10);
		TestSupport.waitFor(() -> count(view) == 1);
	}

	@Test
	public void afterAFailedPageASentCommentShowsInTheList() throws Exception {
		WeShopCommentListView view = openUnknownItem();
		// Sending after a failed page reloads the list, which now shows the new comment.
		WeShopCommentListView.getCommentEdit(view).setText("First cup");
		view.findViewById(R.id.comment_list_send).performClick();
		TestSupport.waitFor(() -> count(view) == 1);
		assertEquals("First cup", ((CommentItem) WeShopCommentListView.getCommentAdapter(view).getItem(0)).content);
	}

	@Test
	public void noAnswerShowsTheError() {
		server.stop();
		open(ActionLauncher.COMMENT_LIST, "&ItemId=101");
		// Only the presence of an alert is checked, not its text.
		TestSupport.waitFor(() -> CListViewTest.latestAlertMessage() != null);
		assertNotNull(CListViewTest.latestAlertMessage());
	}
}
