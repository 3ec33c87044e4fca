/*
 * Hides the main activity's action bar with a one-second fade when run, typically posted to the UI
 * thread. main.getActionBarView supplies the view that is both animated and hidden.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3198490.main;

public final class ActionBarFadeOutRunnable implements Runnable {
	/**
	 * The activity whose action bar is hidden; the runnable keeps it for as long as it is held.
	 */
	private main activity;

	public ActionBarFadeOutRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {

		// Fades the action bar from opaque to transparent over one second. The bar is set GONE
		// immediately after the animation starts.
		AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0f);
		alphaAnim.setDuration(1000);
		main.getActionBarView(activity).startAnimation(alphaAnim);
		main.getActionBarView(activity).setVisibility(View.GONE);

	}
}
