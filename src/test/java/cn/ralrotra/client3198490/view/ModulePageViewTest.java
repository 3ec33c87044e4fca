/*
 * Tests the module page screen (ModulePageView) against a stub server loaded from pages-data.json,
 * opened through ContentShowViewTest's open with the page key as actionUrl. A page such as "home"
 * fills the content layout with one view per module, while "web" renders HTML in the page's web
 * view. The tests reach both through ModulePageView's static getters. Failure cases remove a page
 * from server.data under its lock or stop the server, then follow the dialogs for failed answers,
 * refresh and retry.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class ModulePageViewTest {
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
	public void aModulePageShowsItsModulesAndChoosingOneOpensIt() {
		BaseActivity activity = open(ActionLauncher.MODULE_PAGE, 0, 0, "home");
		ModulePageView page = shown(activity, ModulePageView.class);
		LinearLayout modules = ModulePageView.getContentLayout(page);
		TestSupport.waitFor(() -> modules.getChildCount() == 2);
		// Child 1 is expected to be the second module; clicking it starts an activity carrying
		// that module's ActionItem.
		assertEquals("Shake", ((TextView) modules.getChildAt(1)).getText().toString());
		modules.getChildAt(1).performClick();
		ActionItem chosen = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(ActionLauncher.SHAKE, chosen.type);
	}

	@Test
	public void anHtmlModuleShowsInTheWebViewAndADownloadAsksFirst() {
		BaseActivity activity = open(ActionLauncher.MODULE_PAGE, 0, 0, "web");
		ModulePageView page = shown(activity, ModulePageView.class);
		TestSupport.waitFor(() -> shadowOf(ModulePageView.getWebView(page)).getLastLoadDataWithBaseURL() != null);
		assertEquals("<p>Module in HTML</p>", shadowOf(ModulePageView.getWebView(page)).getLastLoadDataWithBaseURL().data);
		// The download listener is called directly. Only the positive button of the
		// download_file_prompt dialog leads to an ACTION_VIEW intent, and the wait allows for it
		// to start later.
		shadowOf(ModulePageView.getWebView(page)).getDownloadListener()
				.onDownloadStart("http://127.0.0.1/file.zip", "", "", "application/zip", 10);
		AlertDialog ask = nextDialog(null);
		assertEquals(activity.getString(R.string.download_file_prompt), shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
	}

	@Test
	public void aFailedStatusOrNoAnswerOnOpeningShowsAMessage() {
		BaseActivity activity = open(ActionLauncher.MODULE_PAGE, 0, 0, "none");
		AlertDialog dialog = nextDialog(null);
		assertEquals("no such module: none", shadowOf(dialog).getMessage().toString());
		server.stop();
		// The second open runs in a new activity with the server down; nextDialog(dialog) waits
		// past the first dialog for the str_f message.
		open(ActionLauncher.MODULE_PAGE, 0, 0, "home");
		dialog = nextDialog(dialog);
		assertEquals(activity.getString(R.string.str_f), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void aFailedRefreshOffersRetryAndAnErrorOffersARetryThatLoadsThePage() throws Exception {
		BaseActivity activity = open(ActionLauncher.MODULE_PAGE, 0, 0, "home");
		ModulePageView page = shown(activity, ModulePageView.class);
		Object home;
		synchronized (server.data) {
			home = server.data.getJSONObject("modulepages").remove("home");
		}
		// Child 2 of the page refreshes it; with the page removed the refresh fails and the dialog
		// title carries the server message.
		page.getChildAt(2).performClick();
		AlertDialog dialog = nextDialog(null);
		assertEquals("no such module: home", shadowOf(dialog).getTitle().toString());
		server.stop();
		shadowOf(dialog).clickOnItem(0);
		dialog = nextDialog(dialog);
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		server = TestSupport.startServer("pages-data.json");
		// Emptying the layout makes the final wait prove that the retry, with the server running
		// again, reloaded both modules.
		ModulePageView.getContentLayout(page).removeAllViews();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> ModulePageView.getContentLayout(page).getChildCount() == 2);
	}
}
