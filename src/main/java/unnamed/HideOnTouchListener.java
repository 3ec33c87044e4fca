/*
 * On any touch, cancels the activity's pending fade-out runnable and hides its action bar view at
 * once.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3198490.main;

/**
 * 隐藏事件触摸监听器
 * 
 */
public final class HideOnTouchListener implements View.OnTouchListener {

	public HideOnTouchListener(main activity) {
		this.activity = activity;
	}

	private main activity;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		// Removing the callback first keeps a queued fade-out from running after the bar is
		// already gone.
		main.getHandler().removeCallbacks(
				main.getFadeOutRunnable(this.activity));
		main.getActionBarView(this.activity).setVisibility(
				View.GONE);
		// Returning true consumes the event, so the touched view's own handling does not run.
		return true;

	}
}
