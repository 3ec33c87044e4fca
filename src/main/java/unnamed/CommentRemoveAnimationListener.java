/*
 * Finishes a comment removal when the fade-out ends: the comment is taken out of the list view's
 * comment list and the adapter is notified so the row disappears. Repeat and start events do
 * nothing.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

final class CommentRemoveAnimationListener
    implements android.view.animation.Animation.AnimationListener
{
    private CommentRemoveAnimationRunnable parent;
    
    CommentRemoveAnimationListener(CommentRemoveAnimationRunnable parent)
    {
        super();
        this.parent = parent;
    }

    public final void onAnimationEnd(Animation animation)
    {
        WeShopCommentListView.getComments(parent.parent.parent.adapter.listView).remove(parent.parent.parent.comment);
        WeShopCommentListView.getCommentAdapter(parent.parent.parent.adapter.listView).notifyDataSetChanged();
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
