/*
 * Opens the album through a launched ALBUM action against the web-data.json stub server. It checks
 * the title counter, the width sent with each image request and the tap that hides the title.
 */
package cn.ralrotra.client3198490;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import unnamed.ActionLauncher;

/** The album: its images from the server, their numbers in the title, a tap on it. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer("web-data.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void theAlbumShowsItsImagesByNumberAndATapHidesTheTitle() {
		AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class,
				HtmlModeActivityTest.launch(ActionLauncher.ALBUM, "/images/a.png,/images/b.png", "")).setup().get();
		TextView title = AlbumActivity.getTitleView(activity);
		TestSupport.waitFor(() -> "1/2".equals(title.getText().toString()));
		// The first image is requested with w set to the activity's screen width.
		TestSupport.waitFor(() -> String.valueOf(activity.screenWidth).equals(server.last("/images/a").param("w")));
		AlbumActivity.getGallery(activity).setSelection(1);
		TestSupport.waitFor(() -> "2/2".equals(title.getText().toString()));
		long now = SystemClock.uptimeMillis();
		// A down at (50,50) and an up at (52,51) move only a few pixels, so together they count as
		// a tap and hide the title.
		activity.contentLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
		activity.contentLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 52, 51, 0));
		assertEquals(View.GONE, title.getVisibility());
	}
}
