/*
 * Tests the plain channel list shown in BaseActivity for LIST and CLEAR_LIST actions, against a
 * stub server fed from lists-data.json. It also offers open and latestAlertMessage to the other
 * list and map tests. open builds the intent ActionLauncher would, with the ActionItem as a
 * serializable extra, and returns the set-up activity. The tests cover paging on scroll, opening
 * an item for a result, reloading favourites when an opened item returns, and the two failure
 * alerts.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import cn.ralrotra.client3198490.component.PullListView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class CListViewTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("lists-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** BaseActivity as ActionLauncher starts it for an action of the given type. */
	static BaseActivity open(int type, String param) {
		ActionItem action = new ActionItem();
		action.type = type;
		action.actionParam = param;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", action);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	static String latestAlertMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no dialog has been shown, so predicates comparing a constant to it stay false
		// instead of throwing.
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void channelListPagesInMoreAtTheEndAndOpensTheChosenItem() {
		BaseActivity activity = open(ActionLauncher.LIST, "ChannelId=news");
		CListView view = (CListView) activity.contentLayout.getChildAt(0);
		TestSupport.waitFor(() -> CListView.getListAdapter(view).getCount() == 20);
		// The action sets no title, so the header's News must come from the loaded channel.
		assertEquals("News", ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
		PullListView list = (PullListView) view.getChildAt(0);
		// 13 first visible plus 8 visible is 21, the total, which counts one more row than the 20
		// items; the end is reached, so page 2 adds 5.
		list.onScroll(list, 13, 8, 21);
		TestSupport.waitFor(() -> CListView.getListAdapter(view).getCount() == 25);
		assertEquals("2", server.last("/content/ContentList").param("CurrentPage"));
		list.performItemClick(list, 0, 0);
		// Items are opened for a result so the list can react when they return.
		ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("ChannelId=cats", ((ActionItem) opened.intent.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void favouritesOpenThroughTheirTaskAndReloadWhenAnOpenedItemReturns() throws Exception {
		// The host only serves as the context ActionLauncher starts from.
		BaseActivity host = open(0, "");
		ActionItem favourites = new ActionItem();
		favourites.type = ActionLauncher.CLEAR_LIST;
		favourites.actionParam = "UserID=1";
		ActionLauncher.launch(host, favourites, null);
		// A one-element array lets the lambda hand the intent out, since captured locals must be
		// effectively final.
		Intent[] started = new Intent[1];
		// The favourites task starts the activity later, so the test polls for the intent.
		TestSupport.waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
		CListView view = (CListView) activity.contentLayout.getChildAt(0);
		// Checked without waiting: the three favourites are already in the adapter once setup
		// returns.
		assertEquals(3, CListView.getListAdapter(view).getCount());
		PullListView list = (PullListView) view.getChildAt(0);
		list.performItemClick(list, 0, 0);
		ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
		// The item is started with ActionLauncher's REQUEST_CODE, and the result below is
		// delivered for that request.
		assertEquals(ActionLauncher.REQUEST_CODE, opened.requestCode);
		// Locks the JSON the server threads read, then drops the first favourite.
		synchronized (server.data) {
			server.data.getJSONArray("favorites").remove(0);
		}
		// An OK result for the opened item must reload the list, which now yields 2 favourites
		// starting with Fav 2.
		shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, null);
		TestSupport.waitFor(() -> CListView.getListAdapter(view).getCount() == 2);
		assertEquals("Fav 2", ((unnamed.ContentItem) CListView.getListAdapter(view).getItem(0)).title);
	}

	@Test
	public void aFailedStatusShowsTheServersMessage() {
		open(ActionLauncher.LIST, "ChannelId=none");
		TestSupport.waitFor(() -> "no such list: none".equals(latestAlertMessage()));
	}

	@Test
	public void noAnswerShowsTheNetworkError() {
		// Stopped before opening so the first load gets no answer and network_error is shown.
		server.stop();
		BaseActivity activity = open(ActionLauncher.LIST, "ChannelId=news");
		TestSupport.waitFor(() -> activity.getString(R.string.network_error).equals(latestAlertMessage()));
	}
}
