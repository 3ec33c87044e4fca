/*
 * Tests the in-app browser view that an open-URL action shows, against a stub server loaded from
 * web-data.json. Before each test the activity is built from HtmlModeActivityTest.launch with the
 * Home.aspx page, and the InnerWebView is taken as the first child of contentLayout. The tests
 * call the web view's shadowed clients and listeners directly. They cover history and link
 * handling, the page title, downloads, the file chooser, JavaScript alerts and load errors.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.HtmlModeActivityTest;
import cn.ralrotra.client3198490.MyWebChromeClient;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionLauncher;

/** The in-app web view, as an action that opens a web page (type 10) shows it. */
@RunWith(RobolectricTestRunner.class)
public class InnerWebViewTest {
	private StubServer server;
	private BaseActivity activity;
	private InnerWebView view;
	private String url;

	@Before
	public void open() throws Exception {
		server = TestSupport.startServer("web-data.json");
		// Built from the server_url resource and reused by every test as the expected loaded URL,
		// history entry and title.
		url = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.server_url) + "/utility/Home.aspx";
		activity = Robolectric.buildActivity(BaseActivity.class, HtmlModeActivityTest.launch(ActionLauncher.OPEN_URL, url, ""))
				.setup().get();
		// Taken without waiting, so the view is expected to be in place once setup() returns.
		view = (InnerWebView) activity.contentLayout.getChildAt(0);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void thePageLoadsKeepsItsHistoryAndGivesTheHeadBarItsTitle() {
		assertEquals(url, shadowOf(view.webView).getLastLoadedUrl());
		WebViewClient client = shadowOf(view.webView).getWebViewClient();
		// Reporting a visit is expected to record it on historyback, whose peek gives the latest
		// url.
		client.doUpdateVisitedHistory(view.webView, url, false);
		assertEquals(url, view.historyback.peek().url);
		// Ordinary links stay in the web view (false), while a tel: link is taken over and sent to
		// the system as an intent with that data.
		assertFalse(client.shouldOverrideUrlLoading(view.webView, url + "?page=2"));
		assertTrue(client.shouldOverrideUrlLoading(view.webView, "tel:021-63210001"));
		assertEquals("tel:021-63210001", shadowOf(activity).getNextStartedActivity().getData().toString());
		client.onPageFinished(view.webView, url);
		// idle() runs queued main-thread work before the head bar is checked for the URL as its
		// title.
		TestSupport.idle();
		assertEquals(url, ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
	}

	@Test
	public void aDownloadAsksFirstAndThenGoesToTheSystem() {
		shadowOf(view.webView).getDownloadListener().onDownloadStart(url + "?file=menu.pdf", "", "", "application/pdf", 10);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.download_message), shadowOf(dialog).getMessage().toString());
		// Only confirming the download_message dialog starts an intent with the file's URL.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertEquals(url + "?file=menu.pdf", shadowOf(activity).getNextStartedActivity().getData().toString());
	}

	@Test
	public void aFileInputGetsThePickedFileAndAlertsShowAsDialogs() {
		MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(view.webView).getWebChromeClient();
		Uri[] picked = new Uri[1];
		chrome.openFileChooser(value -> picked[0] = (Uri) value, "image/*", "");
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		Uri file = Uri.parse("content://media/images/3");
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
		assertEquals(file, picked[0]);
		// JsResult gets an empty callback, since only the alert dialog's message is checked.
		chrome.onJsAlert(view.webView, url, "Saved", new JsResult(result -> { }));
		assertEquals("Saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void aPageThatFailsIsTold() {
		shadowOf(view.webView).getWebViewClient().onReceivedError(view.webView, -6, "connection refused", url);
		TestSupport.idle();
		// The toast is expected to join the html_error text and the error description with ": ".
		assertEquals(activity.getString(R.string.html_error) + ": connection refused", ShadowToast.getTextOfLatestToast());
	}
}
