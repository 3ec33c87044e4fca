package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class WeShopDetailTabOneListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public WeShopDetailTabOneListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    /**
     * Selects tab 1. These listeners number the two tabs 1 and 2.
     */
    public final void onClick(View v) {
        pageView.setTab(1);
    }
}
