package unnamed;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

/**
 * Sends the delete request off the UI thread. Results go back through the view's handler, because
 * toasts and animations must run on the main thread.
 */
final class ItemDeleteRunnable implements Runnable {
    final DetailCommentDeleteClickListener replyClickHandler;

    ItemDeleteRunnable(DetailCommentDeleteClickListener handler) {
        replyClickHandler = handler;
    }

    public final void run() {
        try {
            LoadResult result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(replyClickHandler.adapter.detailView), replyClickHandler.comment.id);
            // On failure the server message is shown. On success the row fades out before it is
            // removed from the data.
            if (!result.success) {
                WeShopDetailPageView.getUiHandler(replyClickHandler.adapter.detailView).post(new ShowDeleteResultRunnable(this, result));
                return;
            }

            WeShopDetailPageView.getUiHandler(replyClickHandler.adapter.detailView).post(new FadeOutRunnable3(this));
        } catch (Exception e) {
            e.printStackTrace();
            WeShopDetailPageView.getUiHandler(replyClickHandler.adapter.detailView).post(new ShowDeleteResultRunnable(this, null));
            return;
        }
    }
}
