package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

/**
 * Click handler for the detail page's buy button. It either opens the buy panel (animating the
 * expand container) or opens the product detail URL, depending on the view's collapsed flag.
 */
public final class DetailBuyClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public DetailBuyClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopDetailPageView.getCollapsed(detailView)) {
            WeShopDetailPageView.getExpandView(detailView).setVisibility(View.VISIBLE);

            // setRotation only exists from API 11 (Honeycomb), so on older devices the arrow keeps
            // its orientation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getExpandArrow(detailView).setRotation(180);
            }

            // The task gets the container's current height, made non-negative, and 15.
            new WeShopDetailHeightAnimateTask(detailView).execute(new Integer[]{
                Math.abs(WeShopDetailPageView.getExpandView(detailView).getHeight()),
                15});

            // Returning here keeps the detail URL from also being opened on the same click.
            return;
        }

        // Without a network connection the click does nothing.
        if (AppUtils.isNetworkAvailable(WeShopDetailPageView.getActivity(detailView))) {
            // SKU and buy count are joined with '&', so this assumes detailUrl already has a query
            // part.
            String url = WeShopDetailPageView.getProduct(detailView).detailUrl + "&SkuID=" + WeShopDetailPageView.getSkuId(detailView) + "&BuyCount=" + WeShopDetailPageView.getBuyCounter(detailView).getValue();

            // The action is built by hand, with type ITEM_DETAIL_PAGE and the full URL as its
            // parameter. For example, a detailUrl ending "?id=5" with SKU 7 and count 2 gives
            // "?id=5&SkuID=7&BuyCount=2".
            ActionItem actionItem = new ActionItem();
            actionItem.type = ActionLauncher.ITEM_DETAIL_PAGE;
            actionItem.actionParam = url;
            ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), actionItem, null);
        }
    }
}
