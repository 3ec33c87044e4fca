package unnamed;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class ShopImageLoadRunnable
    implements Runnable
{

    final WeShopDetailPageView detailView;

    public ShopImageLoadRunnable(WeShopDetailPageView weshopdetailpageview)
    {
        detailView = weshopdetailpageview;
    }

    /**
     * The result reaches the view only through the handler post. A failed status or an exception
     * posts nothing and leaves the view unchanged.
     */
    public final void run()
    {
        try
        {
            ShopInfoResult shopinforesult = ApiClient.getShopInfo(detailView.getContext(), WeShopDetailPageView.getDetail(detailView).shop.extra.key);
            if(shopinforesult.status.success)
            {
                WeShopDetailPageView.getUiHandler(detailView).post(new ShopImageUpdateRunnable(this, shopinforesult));
                return;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
