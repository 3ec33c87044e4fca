/*
 * Posted on the list's handler after a successful approval: it closes the progress dialog, raises
 * the comment's approvalCount by one, rewrites the row's count text and toasts the server message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

final class CommentApproveSuccessRunnable
    implements Runnable
{
    private CommentApproveTask parent;
    private LoadResult result;
    
    CommentApproveSuccessRunnable(CommentApproveTask parent, LoadResult result)
    {
        super();
        this.parent = parent;
        this.result = result;
    }

    public final void run()
    {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
        // Only the local count changes, for example from 4 to 5. The text is written to the holder
        // captured at bind time.
        parent.parent.comment.approvalCount++;
        // The text is a resource string, a space, then the new count, so a count of 5 ends in "
        // 5".
        parent.parent.holder.approvalCountText.setText(parent.parent.adapter.activity.getResources().getString(0x7f0701d5) + " " + parent.parent.comment.approvalCount);
        Toast.makeText(parent.parent.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}
