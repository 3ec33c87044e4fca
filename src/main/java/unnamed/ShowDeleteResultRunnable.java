package unnamed;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopDetailPageView;

/**
 * Runs on the main thread to toast the server's message for a failed delete, or the network error
 * when the request failed (no result).
 */
final class ShowDeleteResultRunnable implements Runnable {
    private WeShopDetailCommentDeleteRunnable parent;
    private LoadResult result;

    ShowDeleteResultRunnable(WeShopDetailCommentDeleteRunnable parent, LoadResult result) {
        this.parent = parent;
        this.result = result;
    }

    public final void run() {
        WeShopDetailPageView.showToast(parent.deleteListener.adapter.detailView, WeShopDetailPageView.getActivity(parent.deleteListener.adapter.detailView),
                result == null ? WeShopDetailPageView.getActivity(parent.deleteListener.adapter.detailView).getString(R.string.str_f) : result.message);
    }
}
