/*
 * Holds the detail page and calls setTab(0) on any click. The clicked view is ignored, so any tab
 * view can share this listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

/**
 * The comments tab: a click switches the detail page to tab 0.
 */
public final class WeShopDetailCommentsTabListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public WeShopDetailCommentsTabListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        detailView.setTab(0);
    }
}
