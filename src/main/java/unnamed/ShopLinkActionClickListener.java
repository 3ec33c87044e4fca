/*
 * Click handler on the shop detail page for the shop's link action. The detail and the network
 * state are read at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class ShopLinkActionClickListener
    implements android.view.View.OnClickListener
{

    private WeShopDetailPageView detailView;

    public ShopLinkActionClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onClick(View view)
    {
        // The shop's link action is launched only when isNetworkAvailable passes; otherwise the click
        // does nothing here.
        if(AppUtils.isNetworkAvailable(WeShopDetailPageView.getActivity(detailView)))
            ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), WeShopDetailPageView.getDetail(detailView).shop.linkAction, null);
    }
}
