/*
 * Tracks the menu bar's hide animation. The bar is flagged as animating when the animation starts.
 * Only when it ends is the bar marked not visible and the flag cleared, so during the animation it
 * still counts as visible.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3198490.view.BaseMenuBar;

public final class MenuHideAnimationListener implements Animation.AnimationListener {
    
    private BaseMenuBar menuBar;
    
    public MenuHideAnimationListener(BaseMenuBar menuBar) {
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
        BaseMenuBar.setVisible(this.menuBar, false);
        BaseMenuBar.setAnimating(this.menuBar, false);
    }
}
