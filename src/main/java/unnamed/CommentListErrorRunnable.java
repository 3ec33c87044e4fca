/*
 * Shows the message of an exception caught while loading comments, through the list view's
 * showMessage with its host activity; CommentListLoadRunnable posts it to the list's handler.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

final class CommentListErrorRunnable
    implements Runnable
{
    private CommentListLoadRunnable parent;
    private Exception error;
    
    CommentListErrorRunnable(CommentListLoadRunnable parent, Exception error)
    {
        super();
        this.parent = parent;
        this.error = error;
    }

    public final void run()
    {
        WeShopCommentListView.showMessage(parent.listView, WeShopCommentListView.getHostActivity(parent.listView), error.getMessage());
    }

}
