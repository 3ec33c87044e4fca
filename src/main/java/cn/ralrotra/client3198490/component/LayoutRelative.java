/*
 * Wraps RelativeLayout's touch dispatch with an optional observer and a stored flag; the observer
 * sees each event before the normal dispatch runs.
 */
package cn.ralrotra.client3198490.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that shows every touch to a listener before its children get it
 * (setOndispatchTouchEvent), and that records whether the page it holds may be dragged aside
 * (setTouchable); its own touch handling does not read that.
 */
public class LayoutRelative extends RelativeLayout {
	private View.OnTouchListener dispatchListener;
	private boolean touchable = true;

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOndispatchTouchEvent(View.OnTouchListener listener) {
		this.dispatchListener = listener;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (dispatchListener != null) {
			// The listener's return value is ignored, so it can watch an event but never consume
			// it: super still dispatches every event to the children.
			dispatchListener.onTouch(this, event);
		}
		return super.dispatchTouchEvent(event);
	}
}
