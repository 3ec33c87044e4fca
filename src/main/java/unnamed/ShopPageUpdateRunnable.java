package unnamed;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

final class ShopPageUpdateRunnable implements Runnable
{
    private WeShopDetailCommentSendTask parent;
    private CommentPostResult entry;
    
    ShopPageUpdateRunnable(WeShopDetailCommentSendTask searchtask, CommentPostResult shopentry)
    {
        super();
        parent = searchtask;
        entry = shopentry;
    }

    /**
     * Shows the status message carried by the entry; run it on the UI thread.
     */
    public final void run()
    {
        WeShopDetailPageView.showMessage(parent.owner.detailView, WeShopDetailPageView.getActivity(parent.owner.detailView), entry.result.message);
    }
}
