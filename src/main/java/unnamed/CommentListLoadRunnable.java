package unnamed;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

public final class CommentListLoadRunnable
    implements Runnable
{

    final WeShopCommentListView listView;

    public CommentListLoadRunnable(WeShopCommentListView listView)
    {
        this.listView = listView;
    }

    public final void run()
    {
        // The loading flag is set before the request. A page that is shown clears it
        // (CommentListAppendRunnable); a failed status or an exception clears it below.
        WeShopCommentListView.setLoading(listView, true);
        try
        {
            // Action type 222 loads item comments; every other type loads shop comments. Both use
            // a page size of 20.
            if(WeShopCommentListView.getAction(listView).type == ActionLauncher.COMMENT_LIST)
                WeShopCommentListView.setCommentPage(listView, ApiClient.getItemCommentPage(WeShopCommentListView.getHostActivity(listView), WeShopCommentListView.getAction(listView).actionParam, WeShopCommentListView.getPageIndex(listView), 20));
            else
                WeShopCommentListView.setCommentPage(listView, ApiClient.getCommentPage(WeShopCommentListView.getHostActivity(listView), WeShopCommentListView.getAction(listView).actionParam, WeShopCommentListView.getPageIndex(listView), 20));
            if(!WeShopCommentListView.getCommentPage(listView).status.success)
            {
                // On a failed status the loading flag is cleared and the server message is posted.
                WeShopCommentListView.setLoading(listView, false);
                WeShopCommentListView.getHandler(listView).post(new CommentListStatusErrorRunnable(this));
            } else
            {
                // Index and count are taken from the server pager. When they are equal, for
                // example page 3 of 3, the list's isLastPage becomes true.
                WeShopCommentListView.setPageIndex(listView, WeShopCommentListView.getCommentPage(listView).pager.currentPage);
                WeShopCommentListView.setPageCount(listView, WeShopCommentListView.getCommentPage(listView).pager.pageCount);
                if(WeShopCommentListView.getPageIndex(listView) == WeShopCommentListView.getPageCount(listView))
                    WeShopCommentListView.getCommentList(listView).isLastPage = true;
                else
                    WeShopCommentListView.getCommentList(listView).isLastPage = false;
                WeShopCommentListView.updateList(listView);
            }
        }
        catch(Exception exception)
        {
            // On an exception the loading flag is cleared and the exception's message is posted to
            // the UI thread.
            WeShopCommentListView.setLoading(listView, false);
            WeShopCommentListView.getHandler(listView).post(new CommentListErrorRunnable(this, exception));
        }
    }
}
