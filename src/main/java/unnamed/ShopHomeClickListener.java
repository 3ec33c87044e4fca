/*
 * Click handler on the shop detail page that opens the shop's home. The shop id is read from the
 * page's detail when the click happens.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class ShopHomeClickListener
    implements android.view.View.OnClickListener
{

    private WeShopDetailPageView detailView;

    public ShopHomeClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onClick(View view)
    {
        // The action is built fresh each click rather than taken from the model, so the only
        // inputs are its type and the shopId parameter.
        ActionItem actionItem = new ActionItem();
        actionItem.type = ActionLauncher.SHOP_HOME;
        // For shop id 7 the params become "&shopId=7"; the action type is SHOP_HOME.
        actionItem.actionParam = "&shopId=" + WeShopDetailPageView.getDetail(detailView).shop.shopId;
        ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), actionItem, null);
    }
}
