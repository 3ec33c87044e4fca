/*
 * Click handler for a comment's approve control: it keeps the adapter, comment and row holder
 * given at bind time, and on a click with network shows the list's progress dialog and starts
 * CommentApproveTask on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

final class CommentApproveClickListener
    implements android.view.View.OnClickListener
{
    final CommentAdapter adapter;
    final CommentItem comment;
    /**
     * This holder's count text is the one the success runnable rewrites.
     */
    final CommentViewHolder holder;
    
    CommentApproveClickListener(CommentAdapter adapter, CommentItem comment, CommentViewHolder holder)
    {
        super();
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

    public final void onClick(View view)
    {
        // The dialog shows and the request thread starts only when the network is available. Its result
        // runnables are what dismiss the dialog.
        if(AppUtils.isNetworkAvailable(adapter.activity))
        {
            WeShopCommentListView.getProgressDialog(adapter.listView).show();
            (new Thread(new CommentApproveTask(this))).start();
        }
    }
}
