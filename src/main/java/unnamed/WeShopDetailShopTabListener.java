/*
 * Click listener for the detail page's shop tab. Like the other tab listeners, it keeps only the
 * page and forwards to setTab.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class WeShopDetailShopTabListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public WeShopDetailShopTabListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    /**
     * Selects tab 2, the shop.
     */
    public final void onClick(View v) {
        pageView.setTab(2);
    }
}
