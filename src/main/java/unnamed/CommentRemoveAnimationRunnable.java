package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

final class CommentRemoveAnimationRunnable
    implements Runnable
{
    final CommentLikeTask parent;
    
    CommentRemoveAnimationRunnable(CommentLikeTask commentliketask)
    {
        super();
        parent = commentliketask;
    }

    public final void run()
    {
        // Fades the row from fully opaque to transparent over 500 ms.
        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
        alphaanimation.setDuration(500L);
        alphaanimation.setAnimationListener(new CommentRemoveAnimationListener(this));
        // getChildAt counts only visible rows. For example, position 12 with first visible
        // position 10 is child 2.
        WeShopCommentListView.getCommentList(parent.parent.adapter.listView).getChildAt(parent.parent.position - WeShopCommentListView.getCommentList(parent.parent.adapter.listView).getFirstVisiblePosition()).startAnimation(alphaanimation);
    }
}
