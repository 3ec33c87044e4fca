/*
 * Gives a touched view focus on press or release if it lacks focus, without consuming the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3198490.main;

/**
 * 设置焦点
 * 
 */
public final class FocusOnTouchListener implements View.OnTouchListener {
	public FocusOnTouchListener(main activity) {
		super();
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_DOWN:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		// Returning false lets the view's own touch handling, such as clicks, still run after
		// focus is requested.
		return false;
	}
}
