/*
 * Stores where a touch goes down on the activity, then compares that point with the release point
 * to tell a tap from a drag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3198490.AlbumActivity;

/**
 * Sees every touch on the album before the gallery does: a tap (a touch that moved less than
 * ten pixels) shows or hides the title; a drag is left to the gallery, which moves the images.
 */
public final class AlbumTouchListener implements View.OnTouchListener {
	private AlbumActivity activity;

	public AlbumTouchListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The down point is kept on the activity; it is the only state shared between the
			// events of one touch.
			AlbumActivity.setTouchX(activity, event.getX());
			AlbumActivity.setTouchY(activity, event.getY());
			break;
		case MotionEvent.ACTION_UP:
			// Both axes must move under 10: down at (100,200), up at (105,209) toggles the title;
			// up at (112,200) does not.
			if (Math.abs(event.getX() - AlbumActivity.getTouchX(activity)) < 10
					&& Math.abs(event.getY() - AlbumActivity.getTouchY(activity)) < 10) {
				View title = AlbumActivity.getTitleView(activity);
				title.setVisibility(title.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
			break;
		}
		// Returning false leaves each event unconsumed, so the view still handles it itself.
		return false;
	}
}
