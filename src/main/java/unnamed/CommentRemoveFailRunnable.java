/*
 * Carries the unsuccessful LoadResult from CommentRemoveTask to the list's handler, where its
 * message is shown through the list view's helper with the adapter's activity.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

final class CommentRemoveFailRunnable
    implements Runnable
{
    private CommentRemoveTask parent;
    /**
     * Only its message is used.
     */
    private LoadResult result;
    
    CommentRemoveFailRunnable(CommentRemoveTask parent, LoadResult result)
    {
        super();
        this.parent = parent;
        this.result = result;
    }

    /**
     * Shows the server message of the unsuccessful result; runs on the UI thread.
     */
    public final void run()
    {
        WeShopCommentListView.showMessage(parent.parent.adapter.listView, parent.parent.adapter.activity, result.message);
    }
}
