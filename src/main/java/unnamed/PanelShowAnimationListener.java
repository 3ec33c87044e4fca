/*
 * Sets animating when the animation starts and, when it ends, sets visible and clears animating.
 * PanelToggleClickListener reads visible to choose between show and hide.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

/**
 * Listens to the panel's show animation. visible and animating are updated only here, around that
 * animation.
 */
final class PanelShowAnimationListener implements Animation.AnimationListener {

    final ShopCategoryPanel panel;

    PanelShowAnimationListener(ShopCategoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // visible becomes true only here, so a toggle during the animation still treats the panel
        // as hidden.
        panel.visible = true;
        panel.animating = false;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        panel.animating = true;
        // The 400 ms delay equals the show animation's duration set in ShopCategoryPanel.
        WeShopShopHomeView.getUiHandler(panel.owner).postDelayed(new PanelEmptyViewShowRunnable(this), 400L);
    }

}
