/*
 * Robolectric tests for MediaPlayerActivity, opened with the intent that
 * HtmlModeActivityTest.launch builds for a MEDIA_PLAYER action and a media URL under the app's
 * server_url. ShadowMediaPlayer must be primed for that exact data source before the activity
 * opens: addMediaInfo gives it a length, and addException makes opening it throw. Player, views
 * and buttons are read through MediaPlayerActivity's static getters.
 */
package cn.ralrotra.client3198490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import unnamed.ActionLauncher;

/** The media player: playing with time and progress, pause, seek, close, and a source that fails. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerActivityTest {

	/**
	 * Must give the same string the activity passes to the player, because the shadow matches
	 * media info and exceptions by data source.
	 */
	private static String url() {
		return RuntimeEnvironment.getApplication().getString(R.string.server_url) + "/media/film.mp4";
	}

	private static MediaPlayerActivity open() {
		return Robolectric.buildActivity(MediaPlayerActivity.class, HtmlModeActivityTest.launch(ActionLauncher.MEDIA_PLAYER, url(), ""))
				.setup().get();
	}

	@Test
	public void theMediaPlaysWithItsTimeAndCanBePausedSoughtAndClosed() {
		// A length of 120000 ms with no preparation delay, which the time label shows as "02:00".
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url()), new ShadowMediaPlayer.MediaInfo(120000, 0));
		MediaPlayerActivity activity = open();
		TestSupport.waitFor(() -> MediaPlayerActivity.getPlayer(activity).isPlaying());
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(activity).getVisibility());
		TestSupport.waitFor(() -> MediaPlayerActivity.getTimeView(activity).getText().toString().endsWith(" / 02:00"));
		SeekBar bar = MediaPlayerActivity.getProgressBar(activity);
		// Progress 50 with fromUser true; the wait for a position of at least 60000 ms means 50 is
		// taken as half of the 120000 ms length.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
		TestSupport.waitFor(() -> MediaPlayerActivity.getPlayer(activity).getCurrentPosition() >= 60000);
		// While playing, the button pauses and swaps its image to play_button_up_down.
		MediaPlayerActivity.getPlayButton(activity).performClick();
		assertFalse(MediaPlayerActivity.getPlayer(activity).isPlaying());
		assertEquals(R.drawable.play_button_up_down,
				shadowOf(MediaPlayerActivity.getPlayButton(activity).getDrawable()).getCreatedFromResId());
		activity.findViewById(R.id.media_close).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aSourceThatCannotBeOpenedIsTold() {
		ShadowMediaPlayer.addException(DataSource.toDataSource(url()), new IOException("unreachable"));
		MediaPlayerActivity activity = open();
		// The toast is R.string.html_error, ": " and the exception's message.
		assertEquals(activity.getString(R.string.html_error) + ": unreachable", ShadowToast.getTextOfLatestToast());
	}
}
