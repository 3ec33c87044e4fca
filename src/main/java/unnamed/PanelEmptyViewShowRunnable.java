/*
 * Reaches the panel through the show listener that posts it and only makes the panel's emptyView
 * visible; it is the delayed step of that listener's onAnimationStart.
 */
package unnamed;

import android.view.View;

/**
 * Posted as the panel's show animation starts: when it has run, the dimmed area beside the list
 * appears, which hides the panel when tapped.
 */
final class PanelEmptyViewShowRunnable implements Runnable {
	private PanelShowAnimationListener listener;

	PanelEmptyViewShowRunnable(PanelShowAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.panel.emptyView.setVisibility(View.VISIBLE);
	}
}
