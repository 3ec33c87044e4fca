/*
 * Click handler on the shop detail page that opens the first menu entry. The menu list is read
 * when the click happens, so it must be filled by then.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class ShopFirstItemClickListener
    implements android.view.View.OnClickListener
{

    private WeShopDetailPageView detailView;

    public ShopFirstItemClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onClick(View view)
    {
        // Launches the action of menu item 0, so menuItems must hold at least one entry.
        ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), ((ShopMenuItem)WeShopDetailPageView.getDetail(detailView).menuItems.get(0)).action, null);
    }
}
