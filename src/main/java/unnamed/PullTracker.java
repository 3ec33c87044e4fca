/*
 * Keeps one integer offset up to date from the touch stream. A down event records the start
 * height, move events recompute the offset, and every other action leaves it unchanged.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Follows a pull on a page: offset is how far the finger has moved up since it went down on the
 * page's top, so pulling the page down gives a negative offset (0 when the touch began below the
 * top). The page hands it each touch before its listeners see it; the offset of a finished pull
 * stays until the next touch begins.
 */
public final class PullTracker {
	public int offset;
	private float downY = -1;

	public void track(MotionEvent event, boolean atTop) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// -1 marks a touch that began away from the top, so later moves report 0.
			downY = atTop ? event.getRawY() : -1;
			offset = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// Example: down at raw Y 800 and a move to 650 gives 150; a move to 900 gives -100.
			offset = downY < 0 ? 0 : (int) (downY - event.getRawY());
			break;
		default:
			break;
		}
	}
}
