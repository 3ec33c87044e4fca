/*
 * Click handler on the user info view for the second top-section item. The model is held by
 * reference and read at click time, so later list changes apply.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

/**
 * Launches the action of the top section's second item (index 1), so that list must hold at least
 * two items.
 */
public final class ShopTopItemTwoClickListener
  implements View.OnClickListener
{
  private PageItem model;
  private WeShopUserInfoView view;

  public ShopTopItemTwoClickListener(WeShopUserInfoView view, PageItem model)
  {
    this.view = view;
    this.model = model;
  }

  public final void onClick(View v)
  {
    ActionLauncher.launch(WeShopUserInfoView.getHostActivity(this.view), ((ItemInfo)this.model.topSection.items.get(1)).action, null);
  }
}
