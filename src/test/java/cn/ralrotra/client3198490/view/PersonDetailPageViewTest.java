/*
 * Tests the person detail page (PersonDetailPageView), which a content page action with show type
 * 301 opens, against a stub server loaded from pages-data.json. The page's third child is a
 * PullListView of the person's posts, and its second child opens a contact menu. The tests check a
 * post with an attachment, and a pull that reloads and picks up a post added to server.data. They
 * also check the dialogs when a reload fails and then gets no answer.
 */
package cn.ralrotra.client3198490.view;

import static cn.ralrotra.client3198490.view.ContentShowViewTest.nextDialog;
import static cn.ralrotra.client3198490.view.ContentShowViewTest.open;
import static cn.ralrotra.client3198490.view.ContentShowViewTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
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
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class PersonDetailPageViewTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("pages-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static PullListView list(PersonDetailPageView page) {
		return (PullListView) page.getChildAt(2);
	}

	private static void pull(PullListView list) {
		float pull = list.getResources().getDisplayMetrics().density * 100;
		// Unlike MListViewTest.pull, the events go straight to onTouchEvent: a down, then an up
		// 100 dp lower, with no move in between.
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10 + pull, 0));
	}

	@Test
	public void aPersonsPageShowsThePostsAndTheContactMenuSendsAMessage() {
		BaseActivity activity = open(ActionLauncher.CONTENT_PAGE, 301, 4, "");
		PersonDetailPageView page = shown(activity, PersonDetailPageView.class);
		PullListView list = list(page);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("A file for you", ((TextView) row.findViewById(R.id.content)).getText().toString());
		// Row 1 carries an attachment, so its sub block is shown with the file name.
		assertEquals(View.VISIBLE, row.findViewById(R.id.sub_block).getVisibility());
		assertEquals("notes.pdf", ((TextView) row.findViewById(R.id.sub_title)).getText().toString());
		page.getChildAt(1).performClick();
		AlertDialog menu = nextDialog(null);
		assertEquals("Contact Alice", shadowOf(menu).getTitle().toString());
		assertEquals(3, shadowOf(menu).getItems().length);
		// Item 1 of the three-item contact menu starts an action form for a message.
		shadowOf(menu).clickOnItem(1);
		ActionItem message = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(ActionLauncher.ACTION_FORM, message.type);
	}

	@Test
	public void pullingTheListDownLoadsThePageAgain() throws Exception {
		BaseActivity activity = open(ActionLauncher.CONTENT_PAGE, 301, 4, "");
		PullListView list = list(shown(activity, PersonDetailPageView.class));
		synchronized (server.data) {
			// The post is added under the server's lock; the count can reach 3 only if the pull
			// loads the page again.
			server.data.getJSONObject("details").getJSONObject("4").getJSONArray("Items")
					.put(new JSONObject().put("Title", "Alice").put("Content", "A new post"));
		}
		pull(list);
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
	}

	@Test
	public void aFailedReloadOffersRetryAndAnErrorOffersRetryAndExit() throws Exception {
		BaseActivity activity = open(ActionLauncher.CONTENT_PAGE, 301, 4, "");
		PullListView list = list(shown(activity, PersonDetailPageView.class));
		synchronized (server.data) {
			server.data.getJSONObject("details").remove("4");
		}
		pull(list);
		AlertDialog dialog = nextDialog(null);
		assertEquals("no such detail: 4", shadowOf(dialog).getTitle().toString());
		server.stop();
		shadowOf(dialog).clickOnItem(0);
		dialog = nextDialog(dialog);
		assertEquals(activity.getString(R.string.str_28), shadowOf(dialog).getTitle().toString());
		// Retrying with the server stopped gives a str_28 dialog, whose negative button finishes
		// the activity.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.waitFor(() -> activity.isFinishing());
	}
}
