/*
 * Click handler on the shop detail page that opens the shop owner's user home. The owner id is
 * read at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class ShopOwnerClickListener
    implements android.view.View.OnClickListener
{

    private WeShopDetailPageView detailView;

    public ShopOwnerClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onClick(View view)
    {
        // The action is built fresh each click with only its type and parameter set.
        ActionItem actionItem = new ActionItem();
        actionItem.type = ActionLauncher.USER_HOME;
        // For ownerUid 42 the params become "&hpUid=42"; the action type is USER_HOME.
        actionItem.actionParam = "&hpUid=" + WeShopDetailPageView.getDetail(detailView).shop.ownerUid;
        ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), actionItem, null);
    }
}
