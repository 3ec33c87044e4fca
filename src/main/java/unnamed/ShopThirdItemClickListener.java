/*
 * On a click, launches the action of the third entry (index 2) of the detail's menu items from the
 * detail view's activity, so that list needs at least three entries.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class ShopThirdItemClickListener
    implements android.view.View.OnClickListener
{

    private WeShopDetailPageView detailView;

    public ShopThirdItemClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onClick(View view)
    {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), ((ShopMenuItem)WeShopDetailPageView.getDetail(detailView).menuItems.get(2)).action, null);
    }
}
