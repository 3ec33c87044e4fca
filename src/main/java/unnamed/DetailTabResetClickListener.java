package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

/**
 * Click handler that always switches the detail page back to tab 0, whichever view was clicked.
 */
public final class DetailTabResetClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public DetailTabResetClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        detailView.setTab(0);
    }
}
