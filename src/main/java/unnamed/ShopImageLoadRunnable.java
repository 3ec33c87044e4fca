/*
 * Fetches shop info for the detail's shop key and, on a successful status, posts a
 * ShopImageUpdateRunnable with the result to the detail view's UI handler. A failed status does
 * nothing, and an exception is only printed.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class ShopImageLoadRunnable
    implements Runnable
{

    final WeShopDetailPageView detailView;

    public ShopImageLoadRunnable(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void run()
    {
        try
        {
            ShopInfoResult result = ApiClient.getShopInfo(detailView.getContext(), WeShopDetailPageView.getDetail(detailView).shop.extra.key);
            if(result.status.success)
            {
                WeShopDetailPageView.getUiHandler(detailView).post(new ShopImageUpdateRunnable(this, result));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
