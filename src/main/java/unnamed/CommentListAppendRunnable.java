/*
 * Appends the last fetched comment page to the list view's shared comment list and refreshes the
 * display, clearing that list first when a refresh is in progress. On the first page it builds a
 * new CommentAdapter over that list and sets it on the comment list; later pages only notify the
 * existing adapter. It ends by clearing the loading flag.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

public final class CommentListAppendRunnable
    implements Runnable
{

    private WeShopCommentListView listView;

    public CommentListAppendRunnable(WeShopCommentListView listView)
    {
        this.listView = listView;
    }

    public final void run()
    {
        if(WeShopCommentListView.isRefreshing(listView))
            WeShopCommentListView.getComments(listView).clear();
        if(WeShopCommentListView.getCommentPage(listView).items.size() > 0)
        {
            for(Object comment : WeShopCommentListView.getCommentPage(listView).items)
                WeShopCommentListView.getComments(listView).add((CommentItem)comment);
            // Page 1 gets a new adapter; page 2 onward reuse the one set earlier, since it already
            // holds the same list.
            if(WeShopCommentListView.getPageIndex(listView) > 1)
                WeShopCommentListView.getCommentAdapter(listView).notifyDataSetChanged();
            else
            {
                WeShopCommentListView.setCommentAdapter(listView, new CommentAdapter(listView, WeShopCommentListView.getHostActivity(listView), WeShopCommentListView.getAdapterCallback(listView), WeShopCommentListView.getComments(listView)));
                WeShopCommentListView.getCommentList(listView).setAdapter(WeShopCommentListView.getCommentAdapter(listView));
            }
        } else if(WeShopCommentListView.getCommentAdapter(listView) != null)
        {
            // An empty page adds nothing, but a refresh has cleared the shown comments above.
            WeShopCommentListView.getCommentAdapter(listView).notifyDataSetChanged();
        }
        WeShopCommentListView.setLoading(listView, false);
    }
}
