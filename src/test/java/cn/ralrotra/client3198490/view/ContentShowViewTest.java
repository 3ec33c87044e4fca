/*
 * Covers the article screen (ContentShowView) against a stub server loaded from pages-data.json,
 * and holds the static helpers the other view tests import. open builds a BaseActivity from an
 * ActionItem extra. shown and nextDialog poll until the asynchronous load has put a view or dialog
 * on screen. html reads what was last rendered into the view's web view. Tests drive the toolbar
 * and its menu, change or remove pages in server.data under its lock, and stop the server to get
 * no answer, then check the dialogs for failed loads, failed reloads and retries.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.TextView;

import org.json.JSONArray;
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
import cn.ralrotra.client3198490.ShareActivity;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FileChooserChromeClient;

@RunWith(RobolectricTestRunner.class)
public class ContentShowViewTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("pages-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** A BaseActivity for the action, which its launch task fills (as a sub list entry is opened). */
	static BaseActivity open(int type, int showType, int actionId, String actionUrl) {
		// The ActionItem travels as a Serializable extra under the key "ActionItem"; setup() takes
		// the activity through create, start and resume, so its launch task has begun when it is
		// returned.
		ActionItem action = new ActionItem();
		action.type = type;
		action.showType = showType;
		action.actionId = actionId;
		action.actionUrl = actionUrl;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", action);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	static <T> T shown(BaseActivity activity, Class<T> type) {
		// The content view is put into contentLayout only after loading, so the test polls until
		// its first child has the wanted type before casting it.
		TestSupport.waitFor(() -> type.isInstance(activity.contentLayout.getChildAt(0)));
		return type.cast(activity.contentLayout.getChildAt(0));
	}

	/** The latest dialog shown after `before` that is no progress dialog. */
	static AlertDialog nextDialog(AlertDialog before) {
		TestSupport.waitFor(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Progress dialogs are skipped. Passing the previous dialog as before makes the wait
			// end only on a newer one, e.g. a second failure with identical text.
			return dialog != null && dialog != before && !(dialog instanceof ProgressDialog);
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String html(ContentShowView view) {
		// Reads the HTML last passed to loadDataWithBaseURL, so each check sees only the newest
		// render.
		return shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
	}

	private static void tap(View view) {
		// A down and an up at the same point, 10 ms apart, reach the view as a tap through its
		// touch handling rather than through performClick.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	private static void openMenu(ContentShowView view) {
		// Tapping the page shows the toolbar; child 4 of the toolbar opens the menu, whose items
		// the tests then select by id.
		tap(view.menu);
		((ViewGroup) view.toolbar).getChildAt(4).performClick();
	}

	@Test
	public void anArticleShowsAndItsMenuChangesTextSizeNightModeAndOptimizing() {
		BaseActivity activity = open(ActionLauncher.CONTENT_PAGE, 0, 1, "");
		ContentShowView view = shown(activity, ContentShowView.class);
		assertTrue(html(view).contains("The garden opens on Monday."));
		assertTrue(html(view).contains("<img width="));
		assertEquals("Spring news", ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
		openMenu(view);
		assertEquals(View.VISIBLE, view.toolbar.getVisibility());
		// Menu ids as used here: 2 toggles night mode, 3 turns off image optimizing so the next
		// request carries NoOptimize=1, 4 hides images, 1 opens the text size list, and 5 opens
		// the page in the browser.
		view.mMenu.performIdentifierAction(2, 0);
		TestSupport.waitFor(() -> html(view).contains("background:#000000"));
		assertEquals(activity.getString(R.string.disablenightmode), view.mMenu.findItem(2).getTitle().toString());
		view.mMenu.performIdentifierAction(3, 0);
		TestSupport.waitFor(() -> "1".equals(server.last("/content/Page").param("NoOptimize")) && html(view).contains("<img src="));
		view.mMenu.performIdentifierAction(4, 0);
		TestSupport.waitFor(() -> html(view).contains("img{display:none;}"));
		view.mMenu.performIdentifierAction(1, 0);
		// Entry 2 of the size list is expected to render the page at 22px.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertTrue(html(view).contains("font-size:22px"));
	}

	@Test
	public void theToolbarSharesOpensInTheBrowserRefreshesAndGoesBack() {
		BaseActivity activity = open(ActionLauncher.CONTENT_PAGE, 0, 1, "");
		ContentShowView view = shown(activity, ContentShowView.class);
		tap(view.menu);
		ViewGroup toolbar = (ViewGroup) view.toolbar;
		// Toolbar children as used here: 0 goes back and finishes the activity, 2 refreshes with
		// Refresh=1, and 3 shares through ShareActivity with the page title.
		toolbar.getChildAt(3).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Spring news", share.getStringExtra("Title"));
		openMenu(view);
		view.mMenu.performIdentifierAction(5, 0);
		assertEquals("http://127.0.0.1:18730/news/spring", shadowOf(activity).getNextStartedActivity().getDataString());
		toolbar.getChildAt(2).performClick();
		TestSupport.waitFor(() -> "1".equals(server.last("/content/Page").param("Refresh")));
		toolbar.getChildAt(0).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aFileInputOfThePageGetsTheFilePicked() {
		BaseActivity activity = open(ActionLauncher.CONTENT_PAGE, 0, 1, "");
		ContentShowView view = shown(activity, ContentShowView.class);
		Uri[] picked = new Uri[1];
		((FileChooserChromeClient) shadowOf(view.webView).getWebChromeClient())
				.openFileChooser((ValueCallback<Uri>) uri -> picked[0] = uri, "image/*");
		ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		Uri file = Uri.parse("content://pics/2");
		shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
		assertEquals(file, picked[0]);
	}

	@Test
	public void aFailedStatusShowsTheServersMessage() {
		open(ActionLauncher.CONTENT_PAGE, 0, 99, "");
		AlertDialog dialog = nextDialog(null);
		// The text comes from the server's failed answer for page 99, not from the app's strings.
		assertEquals("no such page: 99", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void noAnswerShowsThatThePageCouldNotBeLoaded() {
		// Stopped before opening, so the first load gets no answer and the app's own baseinfo6
		// text is shown.
		server.stop();
		BaseActivity activity = open(ActionLauncher.CONTENT_PAGE, 0, 1, "");
		AlertDialog dialog = nextDialog(null);
		assertEquals(activity.getString(R.string.baseinfo6), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void aFailedReloadOffersARetryThatLoadsThePage() throws Exception {
		BaseActivity activity = open(ActionLauncher.CONTENT_PAGE, 0, 1, "");
		ContentShowView view = shown(activity, ContentShowView.class);
		Object page;
		synchronized (server.data) {
			// The removed page is kept so it can be put back before the retry. The failed reload
			// puts the server message in the dialog title, with the retry as item 0.
			page = server.data.getJSONObject("pages").remove("1");
		}
		view.refresh();
		AlertDialog dialog = nextDialog(null);
		assertEquals("no such page: 1", shadowOf(dialog).getTitle().toString());
		synchronized (server.data) {
			server.data.getJSONObject("pages").put("1", page);
		}
		// Recording the request count first lets the wait tell the retry's request from earlier
		// ones; loading being false means its answer has been handled.
		int requests = server.received().size();
		shadowOf(dialog).clickOnItem(0);
		TestSupport.waitFor(() -> server.received().size() > requests && !view.loading);
		assertTrue(html(view).contains("The garden opens on Monday."));
	}

	@Test
	public void aFailedReloadOffersThePagesActionsWhichRun() throws Exception {
		BaseActivity activity = open(ActionLauncher.CONTENT_PAGE, 0, 1, "");
		ContentShowView view = shown(activity, ContentShowView.class);
		synchronized (server.data) {
			// An empty Pages array makes the reload fail with the page's actions listed as dialog
			// items; item 0 is expected to open the news channel.
			server.data.getJSONObject("pages").getJSONObject("1").put("Pages", new JSONArray());
		}
		view.refresh();
		AlertDialog dialog = nextDialog(null);
		assertEquals("no page 1", shadowOf(dialog).getTitle().toString());
		assertEquals("More news", shadowOf(dialog).getItems()[0].toString());
		shadowOf(dialog).clickOnItem(0);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("ChannelId=news", ((ActionItem) opened.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void noAnswerOnAReloadOffersRetryAndExit() throws Exception {
		BaseActivity activity = open(ActionLauncher.CONTENT_PAGE, 0, 1, "");
		ContentShowView view = shown(activity, ContentShowView.class);
		server.stop();
		view.refresh();
		AlertDialog dialog = nextDialog(null);
		// A reload with no answer gives a str_28 dialog. Its positive button retries and its
		// negative button finishes the activity.
		assertEquals(activity.getString(R.string.str_28), shadowOf(dialog).getTitle().toString());
		// Reassigning the field makes stopServer stop this new server.
		server = TestSupport.startServer("pages-data.json");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> server.last("/content/Page") != null && !view.loading);
		server.stop();
		view.refresh();
		dialog = nextDialog(dialog);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.waitFor(() -> activity.isFinishing());
	}
}
