/*
 * Callback that receives raw touch events.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Told of every touch that a LayoutRelative dispatches, before its children see it.
 */
public interface TouchListener {
	void onTouch(MotionEvent event);
}
