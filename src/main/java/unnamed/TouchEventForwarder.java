package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands every touch that a LayoutRelative dispatches to a TouchListener, and leaves the touch to
 * the children.
 */
public final class TouchEventForwarder implements View.OnTouchListener {
	private TouchListener listener;

	public TouchEventForwarder(TouchListener listener) {
		this.listener = listener;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.listener.onTouch(event);
		return false;
	}
}
