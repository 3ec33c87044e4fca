/*
 * Runs on the thread the remove listener starts: it asks ApiClient.deleteComment to delete the
 * captured comment id and posts either the fail runnable or CommentRemoveAnimationRunnable to the
 * list's handler.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

final class CommentRemoveTask
    implements Runnable
{
    final CommentRemoveClickListener parent;
    
    CommentRemoveTask(CommentRemoveClickListener parent)
    {
        super();
        this.parent = parent;
    }
    
    /**
     * On an unsuccessful result the server message is posted; on success the row's fade-out is
     * posted. Exceptions are only printed.
     */
    public final void run()
    {
        try
        {
            LoadResult result = ApiClient.deleteComment(parent.adapter.activity, parent.comment.id);
            if(!result.success)
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new CommentRemoveFailRunnable(this, result));
            else
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new CommentRemoveAnimationRunnable(this));
        }
        catch(Exception exception)
        {
            // No runnable is posted on this path, so the UI is not told of the failure.
            exception.printStackTrace();
        }
    }
}
