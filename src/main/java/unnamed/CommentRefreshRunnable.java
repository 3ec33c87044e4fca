package unnamed;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

public final class CommentRefreshRunnable
    implements Runnable
{

    private WeShopCommentListView listView;

    public CommentRefreshRunnable(WeShopCommentListView weshopcommentlistview)
    {
        listView = weshopcommentlistview;
    }

    /**
     * Reloads page 1 with a page size of 20 using the action's params.
     */
    public final void run()
    {
        try
        {
            CommentPage commentpage = ApiClient.getItemCommentPage(WeShopCommentListView.getHostActivity(listView), WeShopCommentListView.getAction(listView).actionParam, 1, 20);
            if(WeShopCommentListView.getCommentPage(listView).status.success)
            {
                // The shown comments are cleared before the new page is stored and the list is
                // updated.
                WeShopCommentListView.getComments(listView).clear();
                WeShopCommentListView.setCommentPage(listView, commentpage);
                WeShopCommentListView.updateList(listView);
                return;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
