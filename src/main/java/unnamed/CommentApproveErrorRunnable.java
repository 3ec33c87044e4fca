/*
 * Posted by CommentApproveTask when the request throws; it reaches the list view through
 * parent.parent.adapter to close its progress dialog.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

final class CommentApproveErrorRunnable
    implements Runnable
{
    private CommentApproveTask parent;
    
    CommentApproveErrorRunnable(CommentApproveTask parent)
    {
        super();
        this.parent = parent;
    }

    public final void run()
    {
        // After an exception the dialog is only dismissed, and no message is shown.
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
    }
}
