/*
 * Tracks the menu bar's show animation. The bar is flagged as animating at the start. At the end
 * it is marked visible and the flag is cleared, so it counts as hidden until the animation
 * finishes.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3198490.view.BaseMenuBar;

public final class MenuShowAnimationListener implements Animation.AnimationListener {
    
    private BaseMenuBar menuBar;
    
    public MenuShowAnimationListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }
    
    @Override
    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(this.menuBar, true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        BaseMenuBar.setVisible(this.menuBar, true);
        BaseMenuBar.setAnimating(this.menuBar, false);
    }
}
