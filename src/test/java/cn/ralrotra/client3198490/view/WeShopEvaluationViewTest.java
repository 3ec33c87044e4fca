/*
 * Checks the evaluation screen and the receipt screen, which both start from the EVALUATION
 * action, against a stub server loaded from orders-data.json for user 42. open() goes through the
 * same ActionLauncher path as the order screens and then starts the screen that path requests. The
 * tests cover picking and uploading photos, the local check on an empty submit, and how a refused
 * or unanswered submit leaves the screen open.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Set;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AlbumItem;
import unnamed.ServerConfig;

/** An evaluation with photos, and what its submit shows when it fails. */
@RunWith(RobolectricTestRunner.class)
public class WeShopEvaluationViewTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		// The login string and the user id are static globals that the screens send with their
		// requests, so they are set before any screen opens.
		server = TestSupport.startServer("orders-data.json");
		ServerConfig.loginString = "device-42";
		MyApplication.userId = "42";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens the evaluation (native) or the receipt (not) as the order screens do. */
	private static BaseActivity open(String param, boolean evaluation) {
		BaseActivity host = WeShopMyOrderViewTest.host();
		ActionItem action = new ActionItem();
		action.type = ActionLauncher.EVALUATION;
		action.actionParam = param;
		// useNativeApi chooses the screen: true gives the evaluation and false the receipt.
		action.useNativeApi = evaluation;
		ActionLauncher.open(host, action, null);
		return WeShopMyOrderViewTest.start(WeShopMyOrderViewTest.next(host));
	}

	private static void submit(BaseActivity activity, String text) {
		((EditText) activity.findViewById(R.id.evaluation_text)).setText(text);
		activity.findViewById(R.id.evaluation_submit).performClick();
	}

	@Test
	public void picturesPickedAreUploadedAndNamedByTheEvaluation() throws Exception {
		// Two media entries, with ids 1 and 2, are installed for the picker results to point at.
		WeShopAlbumViewTest.Media.install(1, 2);
		BaseActivity activity = open("&OID=3&ItemId=13", true);
		// The thread snapshot is taken before the upload starts, so any pool thread found later
		// belongs to the upload.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		activity.findViewById(R.id.evaluation_pics_empty).performClick();
		Intent picker = WeShopMyOrderViewTest.next(activity);
		ArrayList<AlbumItem> picked = new ArrayList<AlbumItem>();
		// Three items are picked, and the one with an empty id gets type 0. Only the two items
		// with type 1 are uploaded, so weshopPics ends up with two entries.
		for (String id : new String[] { "2", "1", "" }) {
			AlbumItem item = new AlbumItem();
			item.id = id;
			item.type = id.isEmpty() ? 0 : 1;
			picked.add(item);
		}
		// The picker's result is delivered directly with result code 50000 and the chosen items
		// under SelectedPics.
		shadowOf(activity).receiveResult(picker, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", picked));
		TestSupport.waitFor(() -> server.data.getJSONArray("weshopPics").length() == 2);
		TestSupport.waitFor(() -> WeShopEvaluationView.getPicGroups((WeShopEvaluationView) activity.contentLayout.getChildAt(0)).size() == 2);
		// Once both uploads have finished, no new thread whose name starts with pool- may still be
		// alive.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			assertFalse("an upload's pool thread stays: " + thread, !before.contains(thread) && thread.getName().startsWith("pool-"));
		}
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_pics).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.evaluation_pics_empty).getVisibility());
		// Empty text is accepted when pictures are attached. The comment is then stored with the
		// str_84 string as its content.
		submit(activity, "");
		TestSupport.waitFor(activity::isFinishing);
		JSONObject comment = server.data.getJSONArray("weshopComments").getJSONObject(0);
		assertEquals(activity.getString(R.string.str_84), comment.getString("Content"));
		JSONArray images = comment.getJSONArray("Images");
		assertEquals(2, images.length());
		// The upload order is not fixed, so the two image paths are sorted before they are
		// compared.
		assertEquals("/files/pics/1.jpg /files/pics/2.jpg", images.getString(0).compareTo(images.getString(1)) < 0
				? images.getString(0) + " " + images.getString(1) : images.getString(1) + " " + images.getString(0));
	}

	@Test
	public void anEvaluationWithoutTextOrPicturesIsNotSent() {
		BaseActivity activity = open("&OID=3&ItemId=11", true);
		submit(activity, "");
		// With neither text nor pictures, the screen shows str_1a4 and sends nothing. No
		// WsOrderComment request is recorded.
		assertEquals(activity.getString(R.string.str_1a4), ShadowToast.getTextOfLatestToast());
		assertNull(server.last("/weshop/order/WsOrderComment"));
	}

	@Test
	public void anEvaluationTheServerRefusesShowsItsMessage() {
		BaseActivity activity = open("&OID=2&ItemId=12", true);
		submit(activity, "Nice pot");
		// The server's refusal appears in an alert, and the screen stays open so the user can try
		// again.
		TestSupport.waitFor(() -> "This item cannot be evaluated now".equals(CListViewTest.latestAlertMessage()));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aReceiptTheServerRefusesShowsItsMessage() {
		// The receipt for order 1 is refused, because the server does not have that order waiting
		// for a receipt.
		BaseActivity activity = open("&OID=1", false);
		submit(activity, "");
		TestSupport.waitFor(() -> "This order is not waiting for its receipt".equals(CListViewTest.latestAlertMessage()));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void noAnswerShowsWhatWentWrong() {
		BaseActivity activity = open("&OID=3&ItemId=11", true);
		// The server is stopped after the screen has opened, so only the submit fails. The alert
		// then carries the connection error, which contains "refused".
		server.stop();
		submit(activity, "Nice cup");
		TestSupport.waitFor(() -> CListViewTest.latestAlertMessage() != null
				&& CListViewTest.latestAlertMessage().contains("refused"));
		assertFalse(activity.isFinishing());
	}
}
