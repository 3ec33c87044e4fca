/*
 * Finishes a comment delete once its fade-out animation ends. It removes the comment from the
 * adapter's list and refreshes the detail page's comment adapter. When no comments remain, it
 * switches the page to its empty state. It reaches all of these through the chain of parent
 * runnables back to the delete listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopDetailPageView;

final class FadeOutAnimationListener implements Animation.AnimationListener {
    private WeShopDetailCommentFadeOutRunnable parent;

    FadeOutAnimationListener(WeShopDetailCommentFadeOutRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    /**
     * Removal must come before the refresh and the size check so that both see the list without
     * this comment; remove(Object) drops the first equal entry and changes nothing if there is
     * none.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // 从数据列表中删除
        parent.parent.deleteListener.adapter.comments.remove(parent.parent.deleteListener.comment);

        // 通知数据更新
        WeShopDetailPageView.getCommentAdapter(parent.parent.deleteListener.adapter.detailView).notifyDataSetChanged();

        // After the last comment is gone, the comment list is hidden, loadingView is shown and emptyText
        // gets the no-comments string.
        if (parent.parent.deleteListener.adapter.comments.size() <= 0) {
            // 没有评论记录，显示提示文字
            WeShopDetailPageView.getCommentList(parent.parent.deleteListener.adapter.detailView).setVisibility(View.GONE);
            WeShopDetailPageView.getLoadingView(parent.parent.deleteListener.adapter.detailView).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyText(parent.parent.deleteListener.adapter.detailView).setText(R.string.comment_empty);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
