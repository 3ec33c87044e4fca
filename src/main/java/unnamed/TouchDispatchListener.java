/*
 * Adapts View.OnTouchListener to the one-method TouchListener by forwarding only the MotionEvent.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands every touch that a LayoutRelative dispatches to a TouchListener, and lets the touch go on
 * to the children.
 */
public final class TouchDispatchListener implements View.OnTouchListener {
	private TouchListener parent;

	public TouchDispatchListener(TouchListener listener) {
		this.parent = listener;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.parent.onTouch(event);
		// Returning false leaves the event unconsumed, so the view's own touch handling still runs
		// after the listener.
		return false;
	}
}
