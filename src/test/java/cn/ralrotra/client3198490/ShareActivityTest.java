/*
 * Checks that ShareActivity, launched with the share action for the server's Home.aspx page,
 * starts the system chooser around an ACTION_SEND intent and then finishes.
 */
package cn.ralrotra.client3198490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionLauncher;

/** Sharing an item through the system's share chooser. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

	@Test
	public void shareSendsTheItemsTitleAndLinkThroughTheChooser() {
		// The page on the configured server_url; the shared text must end with exactly this
		// address.
		String page = RuntimeEnvironment.getApplication().getString(R.string.server_url) + "/utility/Home.aspx";
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
				HtmlModeActivityTest.launch(ActionLauncher.SHARE, page, "")).setup().get();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Tea house", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text is the title, a newline, then the page: "Tea house\n" followed by the URL.
		assertEquals("Tea house\n" + page, send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(activity.isFinishing());
	}
}
