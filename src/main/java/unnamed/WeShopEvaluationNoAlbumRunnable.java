/*
 * Holds the picture click listener only to reach its evaluation page. That page's showError is
 * called with the page's activity and a fixed string resource.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopEvaluationView;

/**
 * Shows the no-cover error. It runs later on the UI thread through the content view's post().
 */
final class WeShopEvaluationNoAlbumRunnable implements Runnable {
    private WeShopEvaluationPicClickListener owner;

    WeShopEvaluationNoAlbumRunnable(WeShopEvaluationPicClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showError(owner.pageView, WeShopEvaluationView.getActivity(owner.pageView), WeShopEvaluationView.getActivity(owner.pageView).getString(2131165383));
    }
}
