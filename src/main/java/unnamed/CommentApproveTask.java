package unnamed;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopCommentListView;

final class CommentApproveTask
    implements Runnable
{
    final CommentApproveClickListener parent;
    
    CommentApproveTask(CommentApproveClickListener commentdeleteclicklistener)
    {
        super();
        parent = commentdeleteclicklistener;
    }

    public final void run()
    {
        try
        {
            BaseActivity baseactivity = parent.adapter.activity;
            long l = parent.comment.id;
            // For comment id 15 the path ends
            // "/weshop/item/WsCommentApproval.<extension>?commentId=15", followed by the query
            // suffix.
            String s = (new StringBuilder(String.valueOf(ServerConfig.getServerUrl(baseactivity, "")))).append("/weshop/item/WsCommentApproval.").append(ServerConfig.extension).append("?commentId=").append(l).append(ServerConfig.getCommonParams(baseactivity)).toString();
            // The result is built from the "StatusInfo" node of the response.
            LoadResult commentresult = new LoadResult(HttpClient.request(baseactivity, s, 0, true, false).getJSONObject("StatusInfo"));
            if(commentresult.success)
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new CommentApproveSuccessRunnable(this, commentresult));
            else
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new CommentApproveFailRunnable(this, commentresult));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // Any exception still posts a runnable, so the progress dialog gets dismissed.
            WeShopCommentListView.getHandler(parent.adapter.listView).post(new CommentApproveErrorRunnable(this));
        }
    }
}
