/*
 * Drives the item detail page end to end against a stub server loaded from shop-data.json, with
 * the app put into a logged-in state before each test and back to a guest after it. Each test
 * opens the page through the item-detail action and then reads or clicks its views through the
 * static accessors that WeShopDetailPageView exposes. Loading, favouriting and commenting run in
 * the background, so the tests poll with TestSupport.waitFor before they assert. They also check
 * the requests and data that the server received, that the page's threads end when it closes, and
 * that the server's refusals reach the user.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import cn.ralrotra.client3198490.AlbumActivity;
import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.ShareActivity;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CommentItem;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class WeShopDetailPageViewTest {
	/**
	 * A fresh stub server for each test; the tests read its recorded requests through last() and
	 * its stored JSON through data.
	 */
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		// The app's globals are static, so they must be set before any page is launched and reset
		// in stopServer. Otherwise a later test would start in a logged-in state.
		server = TestSupport.startServer("shop-data.json");
		MyApplication.isGuest = false;
		ServerConfig.loginString = "login-me";
	}

	@After
	public void stopServer() {
		// Stopping the server and putting the guest flag and login string back keeps one test's
		// login from leaking into the next.
		server.stop();
		MyApplication.isGuest = true;
		ServerConfig.loginString = "";
	}

	private static WeShopDetailPageView openItem(String param) {
		// The item-detail action opens a host screen first, and opened() gives the screen it then
		// starts. The detail page is the first child of that screen's content layout.
		BaseActivity activity = WeShopAroundViewTest.opened(WeShopAroundViewTest.launch(ActionLauncher.ITEM_DETAIL, "", param));
		return (WeShopDetailPageView) activity.contentLayout.getChildAt(0);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The next screen that the page opens (a launch task opens it once it has its data). */
	private static Intent nextScreen(WeShopDetailPageView view) {
		Intent[] started = new Intent[1];
		// The started activity is taken inside the polling lambda and kept in a one-element array,
		// because a lambda can only assign to an effectively final holder.
		TestSupport.waitFor(() -> (started[0] = shadowOf(WeShopDetailPageView.getActivity(view)).getNextStartedActivity()) != null);
		return started[0];
	}

	private static ActionItem nextAction(WeShopDetailPageView view) {
		return (ActionItem) nextScreen(view).getSerializableExtra("ActionItem");
	}

	/** Waits for the first comments, then gives the row of the comment with the text. */
	private static View commentRow(WeShopDetailPageView view, String content) {
		// The list is searched as it stands and nothing waits here, so callers first wait until
		// the rows are laid out. When no row has the text, an AssertionError fails the test with
		// the text that was missing.
		ViewGroup list = WeShopDetailPageView.getCommentList(view);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (content.equals(text(list.getChildAt(i), R.id.content_text))) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no comment " + content);
	}

	private static int comments(WeShopDetailPageView view) {
		// The adapter is null until the first comments arrive, so this gives 0 rather than
		// throwing while a test polls for the count.
		return WeShopDetailPageView.getCommentAdapter(view) == null ? 0 : WeShopDetailPageView.getCommentAdapter(view).getCount();
	}

	@Test
	public void detailShowsPicturesPriceFavouritesAndTheFirstComments() {
		WeShopDetailPageView view = openItem("&ItemId=101");
		assertEquals("Dragon Well", text(view, R.id.detail_title));
		assertEquals("¥68.00", text(view, R.id.detail_price));
		assertEquals(2, WeShopDetailPageView.getGallery(view).getCount());
		// A click on position 1 opens the album. Its piclist holds every picture, so index 1 is
		// the second picture, /img/101b.png.
		WeShopDetailPageView.getGallery(view).performItemClick(null, 1, 1);
		Intent album = shadowOf(WeShopDetailPageView.getActivity(view)).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals("/img/101b.png", album.getStringArrayExtra("piclist")[1]);
		assertEquals(1, WeShopDetailPageView.getFavGrid(view).getAdapter().getCount());
		assertEquals("1 people like this", text(view, R.id.detail_fav_count));
		// Comments arrive after the rest of the page is shown, so the test polls for both rows
		// before it reads the first one.
		TestSupport.waitFor(() -> comments(view) == 2);
		assertEquals("Fresh and fragrant.", ((CommentItem) WeShopDetailPageView.getCommentAdapter(view).getItem(0)).content);
		assertEquals(View.GONE, WeShopDetailPageView.getLoadingView(view).getVisibility());
		// The page asks for three comments per page, while the stub data holds only two for this
		// item.
		assertEquals("3", server.last("/weshop/item/WsItemCommentList").param("PageSize"));
	}

	/** The threads started since the set was taken whose name or running code holds the word. */
	private static Set<Thread> newThreads(Set<Thread> before, String word) {
		Set<Thread> found = new HashSet<>();
		// Thread.getAllStackTraces gives every live thread with its stack. A thread counts as new
		// when it was missing from the earlier snapshot, and it matches when the word is in its
		// name or in any of its stack frames.
		Thread.getAllStackTraces().forEach((thread, stack) -> {
			if (!before.contains(thread) && (thread.getName().contains(word) || Arrays.toString(stack).contains(word))) {
				found.add(thread);
			}
		});
		return found;
	}

	@Test
	public void theItemsPageLeavesNoThreadsWhenDoneOrClosed() throws Exception {
		// The snapshot is taken before launching, so only threads started by this page are counted
		// afterwards.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		BaseActivity host = WeShopAroundViewTest.launch(ActionLauncher.ITEM_DETAIL, "", "&ItemId=101");
		Intent[] started = new Intent[1];
		TestSupport.waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
		// The detail screen is built from the intent the host started, so that the test holds its
		// ActivityController and can later drive pause, stop and destroy.
		ActivityController<BaseActivity> page = Robolectric.buildActivity(BaseActivity.class, started[0]).setup();
		WeShopDetailPageView view = (WeShopDetailPageView) page.get().contentLayout.getChildAt(0);
		TestSupport.waitFor(() -> comments(view) == 2);
		// The short idle gives finished background work time to end its threads before the count.
		TestSupport.idleFor(100);
		// No pool thread may remain once the data and the comments have loaded.
		assertEquals(Set.of(), newThreads(before, "pool-"));
		Set<Thread> scrollers = newThreads(before, "WeShopDetailAutoScroller");
		// Exactly one auto-scroller thread runs while the page is open.
		assertEquals(1, scrollers.size());
		page.get().finish();
		// The page is finished and then taken through its lifecycle to destroy. Each scroller then
		// gets up to one second to end, and it fails the test if it is still alive.
		page.pause().stop().destroy();
		for (Thread scroller : scrollers) {
			scroller.join(1000);
			assertFalse(scroller.isAlive());
		}
	}

	@Test
	public void buyPanelChoosesSkuAndCountThenOpensTheItemsPage() throws Exception {
		WeShopDetailPageView view = openItem("&ItemId=101");
		// The first click on buy only expands the panel for choosing a SKU and a count.
		view.findViewById(R.id.detail_buy).performClick();
		assertEquals(View.VISIBLE, WeShopDetailPageView.getExpandView(view).getVisibility());
		((RadioGroup) view.findViewById(R.id.detail_skus)).check(2);
		assertEquals("¥150.00", text(view, R.id.detail_price));
		((ViewGroup) WeShopDetailPageView.getBuyCounter(view)).getChildAt(2).performClick();
		assertEquals("¥300.00", text(view, R.id.detail_total));
		// The second click on buy comes only after the expand animation has finished.
		TestSupport.waitFor(() -> !WeShopDetailPageView.isAnimating(view));
		view.findViewById(R.id.detail_buy).performClick();
		Intent screen = nextScreen(view);
		// With the panel open, a second click on buy starts the items page as an ITEM_DETAIL_PAGE
		// action.
		assertEquals(ActionLauncher.ITEM_DETAIL_PAGE, ((ActionItem) screen.getSerializableExtra("ActionItem")).type);
		WeShopDetailPageView.getExpandArrow(view).performClick();
		// The arrow collapses the panel, which ends INVISIBLE rather than GONE.
		TestSupport.waitFor(() -> WeShopDetailPageView.getExpandView(view).getVisibility() == View.INVISIBLE);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, screen).setup().get();
		// The URL carries the chosen SKU (1012) and the count (2) as query parameters after the
		// item id.
		String url = "http://127.0.0.1:18730/items/101.html?ItemId=101&SkuID=1012&BuyCount=2";
		assertEquals(url, shadowOf(((InnerWebView) page.contentLayout.getChildAt(0)).webView).getLastLoadedUrl());
		// The page is fetched straight from the stub server to show that it renders the item, its
		// description and the chosen SKU and count.
		String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(html, html.contains("<h1>Dragon Well</h1><p>¥68.00</p><p>Spring harvest.</p><p>SkuID: 1012, BuyCount: 2</p>"));
	}

	@Test
	public void tabsShowTheDescriptionAndTheShopWithItsLinks() {
		WeShopDetailPageView view = openItem("&ItemId=101");
		// The description tab shows its layout and hides the comments.
		view.findViewById(R.id.detail_tab_description).performClick();
		assertEquals(View.VISIBLE, view.findViewById(R.id.detail_description_layout).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.detail_comments).getVisibility());
		assertEquals("Spring harvest.", text(view, R.id.detail_description));
		view.findViewById(R.id.detail_tab_shop).performClick();
		assertEquals(View.VISIBLE, view.findViewById(R.id.detail_shop_layout).getVisibility());
		// The shop information is loaded only when the shop tab is opened, so the test waits for
		// that request before checking its key.
		TestSupport.waitFor(() -> server.last("/weshop/shop/WsShopInfo") != null);
		assertEquals("greenleaf", server.last("/weshop/shop/WsShopInfo").param("key"));

		view.findViewById(R.id.detail_shop_home).performClick();
		// Each click starts one screen. nextAction takes the next started intent in turn, so the
		// order of clicks matches the order of the checks.
		ActionItem shop = nextAction(view);
		assertEquals(ActionLauncher.SHOP_HOME, shop.type);
		assertEquals("&shopId=1", shop.actionParam);
		view.findViewById(R.id.detail_shop_menu1).performClick();
		assertEquals(ActionLauncher.COMMENT_LIST, nextAction(view).type);
		view.findViewById(R.id.detail_shop_pictures).performClick();
		Intent pictures = shadowOf(WeShopDetailPageView.getActivity(view)).getNextStartedActivity();
		// The shop pictures are passed to the next screen as a serializable list, two here.
		assertEquals(2, ((ArrayList) pictures.getSerializableExtra("Pictures")).size());
		view.findViewById(R.id.detail_share).performClick();
		Intent share = shadowOf(WeShopDetailPageView.getActivity(view)).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Dragon Well", share.getStringExtra("Title"));
	}

	@Test
	public void theShopsPicturesOpenInTheAlbum() {
		WeShopDetailPageView view = openItem("&ItemId=101");
		view.findViewById(R.id.detail_shop_pictures).performClick();
		Intent pictures = shadowOf(WeShopDetailPageView.getActivity(view)).getNextStartedActivity();
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, pictures).setup().get();
		assertTrue(screen.isFinishing());
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		TestSupport.waitFor(() -> "1/2".equals(AlbumActivity.getTitleView(album).getText().toString()));
		TestSupport.waitFor(() -> server.last("/img/front") != null);
		assertEquals("/img/inside.png", AlbumActivity.getImageNames(album)[1]);
	}

	@Test
	public void favouritesAreAddedAndRemoved() throws Exception {
		WeShopDetailPageView view = openItem("&ItemId=101");
		// One click adds the item to the favourites. The count text and the grid both grow from
		// one to two once the server has answered.
		WeShopDetailPageView.getFavIcon(view).performClick();
		TestSupport.waitFor(() -> "2 people like this".equals(text(view, R.id.detail_fav_count))
				&& WeShopDetailPageView.getFavGrid(view).getAdapter().getCount() == 2);
		// Adding writes to two server lists: weshopFavorites gets an entry whose Uid is 3, and
		// favorites gets an entry for item 101.
		assertEquals(3, server.data.getJSONArray("weshopFavorites").getJSONObject(0).getInt("Uid"));
		assertEquals(101, server.data.getJSONArray("favorites").getJSONObject(0).getInt("ItemId"));
		// A second click removes the favourite again. weshopFavorites goes back to its single
		// entry and favorites is left empty.
		WeShopDetailPageView.getFavIcon(view).performClick();
		TestSupport.waitFor(() -> "1 people like this".equals(text(view, R.id.detail_fav_count))
				&& WeShopDetailPageView.getFavGrid(view).getAdapter().getCount() == 1);
		assertEquals(1, server.data.getJSONArray("weshopFavorites").length());
		assertEquals(0, server.data.getJSONArray("favorites").length());
	}

	@Test
	public void aFavouriteTheServerRefusesShowsItsMessage() throws Exception {
		WeShopDetailPageView view = openItem("&ItemId=101");
		// The matching favourite is put into server.data under its own lock, so the server finds
		// the item already favourited and refuses the add.
		synchronized (server.data) {
			server.data.getJSONArray("weshopFavorites").put(new JSONObject().put("Id", 2).put("ItemId", 101).put("Uid", 3));
		}
		WeShopDetailPageView.getFavIcon(view).performClick();
		TestSupport.waitFor(() -> "Already in your favourites".equals(CListViewTest.latestAlertMessage()));
		// After the refusal the grid still holds only its one original entry.
		assertEquals(1, WeShopDetailPageView.getFavGrid(view).getAdapter().getCount());
	}

	@Test
	public void aReplyIsPostedAndOnesOwnCommentDeleted() throws Exception {
		WeShopDetailPageView view = openItem("&ItemId=101");
		TestSupport.waitFor(() -> comments(view) == 2 && WeShopDetailPageView.getCommentList(view).getChildCount() == 2);
		// On another user's comment, delete_image starts a reply and fills the edit box with
		// "@Lin:".
		commentRow(view, "Fresh and fragrant.").findViewById(R.id.delete_image).performClick();
		EditText edit = WeShopDetailPageView.getCommentEdit(view);
		assertEquals("@Lin:", edit.getText().toString());
		edit.append(" agreed");
		view.findViewById(R.id.detail_comment_send).performClick();
		// After the reply is posted the list holds three comments, and the new one comes first.
		TestSupport.waitFor(() -> comments(view) == 3);
		assertEquals("@Lin: agreed", ((CommentItem) WeShopDetailPageView.getCommentAdapter(view).getItem(0)).content);
		StubServer.Request posted = server.last("/weshop/item/WsCommentAdd");
		// The reply is sent with the user id and the comment id it answers, both 2 here, together
		// with the item id. The edit box is then cleared.
		assertEquals("2", posted.param("ReplyUid"));
		assertEquals("2", posted.param("ReplyCommentId"));
		assertEquals("101", posted.param("ItemId"));
		assertEquals("", edit.getText().toString());

		TestSupport.waitFor(() -> WeShopDetailPageView.getCommentList(view).getChildCount() == 3);
		View mine = commentRow(view, "My first cup.");
		// reply_text is visible only on the user's own comment, and a click on it deletes that
		// comment.
		assertEquals(View.VISIBLE, mine.findViewById(R.id.reply_text).getVisibility());
		assertEquals(View.GONE, commentRow(view, "Fresh and fragrant.").findViewById(R.id.reply_text).getVisibility());
		mine.findViewById(R.id.reply_text).performClick();
		TestSupport.waitFor(() -> comments(view) == 2);
		assertEquals(2, server.data.getJSONArray("weshopComments").length());
		// Deleting sends commentId 1 and leaves two comments on the server. intParam returns 0 if
		// the parameter is missing.
		assertEquals(1, server.last("/weshop/item/WsCommentDelete").intParam("commentId", 0));
	}

	@Test
	public void aDeleteTheServerRefusesShowsItsMessage() throws Exception {
		WeShopDetailPageView view = openItem("&ItemId=101");
		TestSupport.waitFor(() -> comments(view) == 2 && WeShopDetailPageView.getCommentList(view).getChildCount() == 2);
		synchronized (server.data) {
			// Removing the comment on the server before the click makes the delete fail. The page
			// shows the server's message as a toast and keeps both rows.
			server.data.getJSONArray("weshopComments").remove(1);
		}
		commentRow(view, "My first cup.").findViewById(R.id.reply_text).performClick();
		TestSupport.waitFor(() -> "This comment no longer exists".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, comments(view));
	}

	@Test
	public void anItemNoLongerOnSaleShowsTheServersMessage() {
		// Item 999 makes the server refuse the detail, and its message is shown in an alert.
		WeShopAroundViewTest.launch(ActionLauncher.ITEM_DETAIL, "", "&ItemId=999");
		TestSupport.waitFor(() -> "This item is no longer on sale".equals(CListViewTest.latestAlertMessage()));
	}

	@Test
	public void noAnswerShowsTheConnectionError() {
		// With the server stopped, the request fails and the page shows the
		// err_text_connect_server string.
		server.stop();
		BaseActivity host = WeShopAroundViewTest.launch(ActionLauncher.ITEM_DETAIL, "", "&ItemId=101");
		TestSupport.waitFor(() -> host.getString(R.string.err_text_connect_server).equals(CListViewTest.latestAlertMessage()));
	}
}
