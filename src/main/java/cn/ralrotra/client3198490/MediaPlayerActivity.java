/*
 * Plays the media at the "URL" extra: onCreate wires the views to listener classes, builds a
 * MediaPlayer, registers its prepared listener and starts asynchronous preparation. The listeners
 * reach the player, views, handler and executor only through the static getters, so those fields
 * are the state the whole screen shares. A failed setup only shows a toast and leaves the screen
 * open with an unprepared player. onDestroy stops the executor's tasks first and releases the
 * player last.
 */
package cn.ralrotra.client3198490;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.CloseClickListener;
import unnamed.MediaPlayerToggleListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayerPreparedListener;

/**
 * Plays the media address given as "URL": it starts once prepared, shows its time and progress,
 * and can be paused, sought and closed.
 */
public class MediaPlayerActivity extends Activity {

	private MediaPlayer					player;
	private ImageButton					playButton;
	private TextView					titleView;
	private TextView					loadingView;
	private TextView					timeView;
	private SeekBar						progressBar;
	/**
	 * Created while the activity is constructed, so it posts to the UI thread's looper.
	 */
	private Handler						handler		= new Handler();
	/**
	 * A single worker thread, so scheduled tasks never overlap. shutdownNow in onDestroy cancels
	 * pending tasks and interrupts a running one.
	 */
	private ScheduledExecutorService	executor	= Executors.newSingleThreadScheduledExecutor();

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ImageButton getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	public static TextView getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.progressBar;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static ScheduledExecutorService getExecutor(MediaPlayerActivity activity) {
		return activity.executor;
	}

	/** Milliseconds as minutes and seconds, e.g. 83000 gives "01:23". */
	public static String formatTime(int millis) {
		// Integer division drops the leftover milliseconds, and minutes are not capped at 59. For
		// example, 83999 gives 83 s, "01:23", and 3725000 gives "62:05".
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		titleView = (TextView) findViewById(R.id.media_title);
		loadingView = (TextView) findViewById(R.id.media_loading);
		timeView = (TextView) findViewById(R.id.media_time);
		progressBar = (SeekBar) findViewById(R.id.media_progress);
		playButton = (ImageButton) findViewById(R.id.media_play);
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		playButton.setOnClickListener(new MediaPlayerToggleListener(this));
		findViewById(R.id.media_close).setOnClickListener(new CloseClickListener(this));
		player = new MediaPlayer();
		// The prepared listener is set before prepareAsync, so the prepared callback cannot fire
		// before there is a listener to get it.
		player.setOnPreparedListener(new PlayerPreparedListener(this));
		try {
			player.setDataSource(getIntent().getStringExtra("URL"));
			player.prepareAsync();
		} catch (Exception e) {
			// Reached when setDataSource or prepareAsync throws. The player then stays unprepared
			// and the message is appended to the html_error text.
			Toast.makeText(this, getString(R.string.html_error) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The executor is shut down before the player is released, so no task is scheduled afresh
		// once the player is gone.
		executor.shutdownNow();
		player.release();
	}
}
