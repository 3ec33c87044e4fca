/*
 * Posted by CommentListLoadRunnable to report a comment page whose status failed; it reads the
 * page back from the list view rather than holding it.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

final class CommentListStatusErrorRunnable
    implements Runnable
{
    /**
     * Supplies the list view whose page, activity and message helper are used.
     */
    private CommentListLoadRunnable parent;

    CommentListStatusErrorRunnable(CommentListLoadRunnable parent)
    {
        super();
        this.parent = parent;
    }

    /**
     * Shows the status message of the page stored on the list view, so it must run after
     * setCommentPage.
     */
    public final void run()
    {
        WeShopCommentListView.showMessage(parent.listView, WeShopCommentListView.getHostActivity(parent.listView), WeShopCommentListView.getCommentPage(parent.listView).status.message);
    }
}
