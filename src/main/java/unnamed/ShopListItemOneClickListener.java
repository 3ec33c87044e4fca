/*
 * Launches the action of the first entry in the page item's list section. The list must have at
 * least one entry, and that entry is cast to ItemInfo.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class ShopListItemOneClickListener
  implements View.OnClickListener
{
  private PageItem model;
  private WeShopUserInfoView view;

  public ShopListItemOneClickListener(WeShopUserInfoView view, PageItem model)
  {
    this.view = view;
    this.model = model;
  }

  public final void onClick(View v)
  {
    ActionLauncher.launch(WeShopUserInfoView.getHostActivity(this.view), ((ItemInfo)this.model.listSection.items.get(0)).action, null);
  }
}
