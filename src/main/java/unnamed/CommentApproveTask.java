/*
 * Runs off the UI thread: builds the approval URL for the captured comment, requests it, wraps
 * "StatusInfo" in a LoadResult and posts exactly one of the success, fail or error runnables to
 * the list's handler. Every path ends in a posted runnable, and those runnables are what close the
 * progress dialog the click listener showed.
 */
package unnamed;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopCommentListView;

final class CommentApproveTask
    implements Runnable
{
    /**
     * Gives access to the adapter, comment and holder captured by the click listener; the posted
     * runnables reach them through this field.
     */
    final CommentApproveClickListener parent;
    
    CommentApproveTask(CommentApproveClickListener parent)
    {
        super();
        this.parent = parent;
    }

    public final void run()
    {
        try
        {
            BaseActivity activity = parent.adapter.activity;
            long commentId = parent.comment.id;
            // For comment id 15 the path ends
            // "/weshop/item/WsCommentApproval.<extension>?commentId=15", followed by the query
            // suffix.
            String url = ServerConfig.getServerUrl(activity, "") + "/weshop/item/WsCommentApproval." + ServerConfig.extension + "?commentId=" + commentId + ServerConfig.getCommonParams(activity);
            // The result is built from the "StatusInfo" node of the response.
            LoadResult result = new LoadResult(HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
            // A response without a "StatusInfo" object makes getJSONObject throw before this
            // point, ending in the error runnable; otherwise result.success alone picks success or
            // fail.
            if(result.success)
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new CommentApproveSuccessRunnable(this, result));
            else
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new CommentApproveFailRunnable(this, result));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // Any exception still posts a runnable, so the progress dialog gets dismissed.
            WeShopCommentListView.getHandler(parent.adapter.listView).post(new CommentApproveErrorRunnable(this));
        }
    }
}
