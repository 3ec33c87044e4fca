/*
 * Click listener for the detail page's description tab. It keeps only the page and ignores which
 * view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class WeShopDetailDescriptionTabListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public WeShopDetailDescriptionTabListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    /**
     * Selects tab 1, the description.
     */
    public final void onClick(View v) {
        pageView.setTab(1);
    }
}
