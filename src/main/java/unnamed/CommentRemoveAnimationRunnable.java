package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

final class CommentRemoveAnimationRunnable
    implements Runnable
{
    final CommentRemoveTask parent;
    
    CommentRemoveAnimationRunnable(CommentRemoveTask parent)
    {
        super();
        this.parent = parent;
    }

    public final void run()
    {
        // Fades the row from fully opaque to transparent over 500 ms.
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(500L);
        CommentRemoveAnimationListener listener = new CommentRemoveAnimationListener(this);
        animation.setAnimationListener(listener);
        // getChildAt counts only visible rows. For example, position 12 with first visible
        // position 10 is child 2. A row scrolled out of view has no child: its comment goes
        // at once, as at the fade's end.
        View row = WeShopCommentListView.getCommentList(parent.parent.adapter.listView).getChildAt(parent.parent.position - WeShopCommentListView.getCommentList(parent.parent.adapter.listView).getFirstVisiblePosition());
        if(row != null)
            row.startAnimation(animation);
        else
            listener.onAnimationEnd(animation);
    }
}
