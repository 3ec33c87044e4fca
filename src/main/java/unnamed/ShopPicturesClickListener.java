/*
 * Starts BaseActivity from the detail view's activity when clicked, passing the detail's pictures
 * and a new SHOP_PICTURES action item as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class ShopPicturesClickListener
    implements android.view.View.OnClickListener
{

    private WeShopDetailPageView detailView;

    public ShopPicturesClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    /**
     * Opens BaseActivity with the shop's pictures under "Pictures" and an action item of type
     * SHOP_PICTURES under "ActionItem".
     */
    public final void onClick(View view)
    {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(detailView), BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getDetail(detailView).pictures);
        ActionItem actionItem = new ActionItem();
        actionItem.type = ActionLauncher.SHOP_PICTURES;
        // Only the type is set on this action item; its actionParam is left unset.
        intent.putExtra("ActionItem", actionItem);
        WeShopDetailPageView.getActivity(detailView).startActivity(intent);
    }
}
