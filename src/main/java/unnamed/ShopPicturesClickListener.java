package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class ShopPicturesClickListener
    implements android.view.View.OnClickListener
{

    private WeShopDetailPageView detailView;

    public ShopPicturesClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        detailView = weshopdetailpageview;
    }

    /**
     * Opens BaseActivity with the shop's pictures under "Pictures" and an action item of type
     * 200002 under "ActionItem".
     */
    public final void onClick(View view)
    {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(detailView), BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getDetail(detailView).pictures);
        ActionItem actionitem = new ActionItem();
        actionitem.type = 200002;
        intent.putExtra("ActionItem", actionitem);
        WeShopDetailPageView.getActivity(detailView).startActivity(intent);
    }
}
