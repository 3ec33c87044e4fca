/*
 * Posted by CommentApproveTask on the list's handler when the server answers with an unsuccessful
 * status; it carries that LoadResult so the UI thread can report result.message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

final class CommentApproveFailRunnable
    implements Runnable
{
    private CommentApproveTask parent;
    private LoadResult result;
    
    CommentApproveFailRunnable(CommentApproveTask parent, LoadResult result)
    {
        super();
        this.parent = parent;
        this.result = result;
    }

    /**
     * Dismisses the progress dialog and shows the server message; the approval count stays
     * unchanged.
     */
    public final void run()
    {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
        // The toast uses the list view's context, not the adapter's activity.
        Toast.makeText(parent.parent.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}
