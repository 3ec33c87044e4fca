/*
 * Posted by WeShopDetailCommentSendTask when the server rejects a comment. It shows that result's
 * message through the detail page's showMessage, using the page's activity.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

final class WeShopDetailCommentFailureRunnable implements Runnable
{
    private WeShopDetailCommentSendTask parent;
    /**
     * Only the message of entry.result is read.
     */
    private CommentPostResult entry;
    
    WeShopDetailCommentFailureRunnable(WeShopDetailCommentSendTask task, CommentPostResult entry)
    {
        super();
        parent = task;
        this.entry = entry;
    }

    /**
     * Shows the status message carried by the entry; run it on the UI thread.
     */
    public final void run()
    {
        WeShopDetailPageView.showMessage(parent.owner.detailView, WeShopDetailPageView.getActivity(parent.owner.detailView), entry.result.message);
    }
}
