package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class WeShopDetailTabTwoListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public WeShopDetailTabTwoListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    /**
     * Selects tab 2. These listeners number the two tabs 1 and 2.
     */
    public final void onClick(View v) {
        pageView.setTab(2);
    }
}
