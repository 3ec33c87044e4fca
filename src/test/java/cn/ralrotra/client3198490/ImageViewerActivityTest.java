/*
 * Opens the image dialog and the image viewer through launched actions against the web-data.json
 * stub server. It checks the sizes requested, the counter in the viewer's title, paging, the menu
 * and the error paths. Server failures are shown in an alert, while a page error in the viewer's
 * WebView is shown as a toast.
 */
package cn.ralrotra.client3198490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ActionLauncher;
import unnamed.ApiClient;

/** The image dialog and the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("web-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * source becomes the action's sourceId; an empty one is allowed and is answered with the
	 * server's message.
	 */
	private ImageViewerActivity viewer(String source) {
		return Robolectric.buildActivity(ImageViewerActivity.class,
				HtmlModeActivityTest.launch(ActionLauncher.IMAGE_VIEWER, source, "")).setup().get();
	}

	@Test
	public void theImageDialogShowsTheImageAndItsButtonOpensTheViewer() {
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class,
				HtmlModeActivityTest.launch(ActionLauncher.IMAGE_DIALOG, "/images/a.png", "")).setup().get();
		// The dialog sizes the image to four fifths of the display width, so a 480-pixel display
		// gives 384, and asks the server for that width.
		int width = dialog.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		ImageView image = (ImageView) dialog.findViewById(R.id.ImageView);
		TestSupport.waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == width);
		assertEquals(String.valueOf(width), server.last("/images/a").param("w"));
		// CloseButton opens the full viewer for the same source and finishes the dialog.
		dialog.findViewById(R.id.CloseButton).performClick();
		Intent opened = shadowOf(dialog).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("/images/a.png", opened.getStringExtra("SourceID"));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void theViewerShowsTheImagesOfTheSourceMovesBetweenThemAndCloses() {
		ImageViewerActivity activity = viewer("/images/b.png");
		TextView title = (TextView) activity.findViewById(R.id.imageviewer_title);
		// The counter shows the source's place among the images the server lists, here the second
		// of three.
		TestSupport.waitFor(() -> "2/3".equals(title.getText().toString()));
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		// Each image loads in the WebView at the URL ApiClient builds for the display width.
		assertEquals(ApiClient.buildImageUrl(activity, "/images/b.png", width), shadowOf(activity.webView).getLastLoadedUrl());
		activity.findViewById(R.id.imageviewer_next).performClick();
		// The second next at the last image leaves the counter at 3/3, so paging does not wrap.
		activity.findViewById(R.id.imageviewer_next).performClick();
		assertEquals("3/3", title.getText().toString());
		assertEquals(ApiClient.buildImageUrl(activity, "/images/c.png", width), shadowOf(activity.webView).getLastLoadedUrl());
		activity.findViewById(R.id.imageviewer_previous).performClick();
		assertEquals("2/3", title.getText().toString());
		long now = SystemClock.uptimeMillis();
		// A touch down alone hides the top bar.
		activity.webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, activity.findViewById(R.id.imageviewer_topbar).getVisibility());
		activity.findViewById(R.id.imageviewer_close).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theMenuLoadsTheImagesAgainAndGoesHome() {
		ImageViewerActivity activity = viewer("/images/c.png");
		TextView title = (TextView) activity.findViewById(R.id.imageviewer_title);
		TestSupport.waitFor(() -> "3/3".equals(title.getText().toString()));
		GridView menu = (GridView) activity.findViewById(R.id.imageviewer_menu);
		// Menu item 1 fetches /utility/Images again, so two requests are counted.
		menu.getAdapter().getView(1, null, menu).performClick();
		TestSupport.waitFor(() -> server.received().stream().filter(r -> r.path.equals("/utility/Images")).count() == 2);
		// Menu item 0 returns to main with FLAG_ACTIVITY_CLEAR_TOP.
		menu.getAdapter().getView(0, null, menu).performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void aViewerWithoutImageShowsTheServersMessage() {
		viewer("");
		// The server's message for an empty source appears in an alert.
		TestSupport.waitFor(() -> "no image given".equals(HtmlModeActivityTest.lastAlert()));
	}

	@Test
	public void withoutAnswerTheViewerShowsTheNetworkError() {
		// The server is stopped before the viewer starts, so its first request fails and the
		// network_error alert is shown.
		server.stop();
		ImageViewerActivity activity = viewer("/images/a.png");
		TestSupport.waitFor(() -> activity.getString(R.string.network_error).equals(HtmlModeActivityTest.lastAlert()));
	}

	@Test
	public void anImageThatFailsToLoadIsTold() {
		ImageViewerActivity activity = viewer("/images/a.png");
		// The WebView's error callback is called directly; the toast joins html_error and the
		// description.
		shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, -2, "lookup failed", "");
		assertEquals(activity.getString(R.string.html_error) + ": lookup failed", ShadowToast.getTextOfLatestToast());
	}
}
