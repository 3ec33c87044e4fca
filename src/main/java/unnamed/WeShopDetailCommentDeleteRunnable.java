/*
 * Worker side of deleting a comment. DetailCommentDeleteClickListener supplies the comment id, its
 * position and the adapter. A failed status or any exception posts ShowDeleteResultRunnable, and
 * success posts WeShopDetailCommentFadeOutRunnable, which later reads the listener's position.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

/**
 * Sends the delete request off the UI thread. Results go back through the view's handler, because
 * toasts and animations must run on the main thread.
 */
final class WeShopDetailCommentDeleteRunnable implements Runnable {
    final DetailCommentDeleteClickListener deleteListener;

    WeShopDetailCommentDeleteRunnable(DetailCommentDeleteClickListener listener) {
        deleteListener = listener;
    }

    public final void run() {
        try {
            LoadResult result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(deleteListener.adapter.detailView), deleteListener.comment.id);
            // On failure the server message is shown. On success the row fades out before it is
            // removed from the data.
            if (!result.success) {
                WeShopDetailPageView.getUiHandler(deleteListener.adapter.detailView).post(new ShowDeleteResultRunnable(this, result));
                // Returns so that a failure never also starts the fade.
                return;
            }

            WeShopDetailPageView.getUiHandler(deleteListener.adapter.detailView).post(new WeShopDetailCommentFadeOutRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            // A null result marks the exception case, since there is no server answer.
            WeShopDetailPageView.getUiHandler(deleteListener.adapter.detailView).post(new ShowDeleteResultRunnable(this, null));
        }
    }
}
