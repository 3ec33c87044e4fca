/*
 * Hiding counterpart of the show listener: animating is true while the animation runs, and visible
 * turns false only at its end, so the panel still counts as shown until then.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * Listens to the panel's hide animation: the panel counts as hidden once it has run.
 */
final class PanelHideAnimationListener implements Animation.AnimationListener {
	private ShopCategoryPanel panel;

	PanelHideAnimationListener(ShopCategoryPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		panel.animating = true;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		panel.visible = false;
		panel.animating = false;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
