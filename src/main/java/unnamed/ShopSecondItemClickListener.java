/*
 * On a click, launches the action of the second entry (index 1) of the detail's menu items from
 * the detail view's activity, so that list needs at least two entries.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class ShopSecondItemClickListener
    implements android.view.View.OnClickListener
{

    private WeShopDetailPageView detailView;

    public ShopSecondItemClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onClick(View view)
    {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), ((ShopMenuItem)WeShopDetailPageView.getDetail(detailView).menuItems.get(1)).action, null);
    }
}
