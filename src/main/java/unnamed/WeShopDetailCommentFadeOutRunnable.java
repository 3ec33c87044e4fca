/*
 * Runs on the UI thread after a successful delete. It fades the deleted comment's row and leaves
 * the rest to FadeOutAnimationListener, which is given this runnable.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

final class WeShopDetailCommentFadeOutRunnable implements Runnable {
    final WeShopDetailCommentDeleteRunnable parent;

    WeShopDetailCommentFadeOutRunnable(WeShopDetailCommentDeleteRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        // 开始淡出动画
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        // The fade lasts 500 ms from opaque to transparent. The comment only leaves the data when
        // it ends.
        animation.setDuration(500);
        // Through this runnable the listener links back to the delete listener, its adapter and
        // its position.
        animation.setAnimationListener(new FadeOutAnimationListener(this));

        // getChildAt counts only visible rows, so the adapter position is offset by the first
        // visible one: position 7 with 5 first visible gives child 2.
        View view = WeShopDetailPageView.getCommentList(parent.deleteListener.adapter.detailView).getChildAt(
            parent.deleteListener.position - WeShopDetailPageView.getCommentList(parent.deleteListener.adapter.detailView).getFirstVisiblePosition());

        // The animation starts on the row view itself, not on the list.
        view.startAnimation(animation);
    }
}
