package unnamed;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

public final class CommentRefreshRunnable
    implements Runnable
{

    private WeShopCommentListView listView;

    public CommentRefreshRunnable(WeShopCommentListView listView)
    {
        this.listView = listView;
    }

    /**
     * Reloads page 1 with a page size of 20 using the action's params.
     */
    public final void run()
    {
        try
        {
            // Like the first load (CommentListLoadRunnable), type 222 reloads item comments and every
            // other type shop comments.
            CommentPage page = WeShopCommentListView.getAction(listView).type == ActionLauncher.COMMENT_LIST ? ApiClient.getItemCommentPage(WeShopCommentListView.getHostActivity(listView), WeShopCommentListView.getAction(listView).actionParam, 1, 20) : ApiClient.getCommentPage(WeShopCommentListView.getHostActivity(listView), WeShopCommentListView.getAction(listView).actionParam, 1, 20);
            if(page.status.success)
            {
                // The shown comments give way to the new page. The adapter shows them, so they are
                // cleared on the UI thread, as a refresh's are (CommentListAppendRunnable).
                WeShopCommentListView.setRefreshing(listView, true);
                WeShopCommentListView.setCommentPage(listView, page);
                WeShopCommentListView.updateList(listView);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
