/*
 * Click handler on the user info view for the third top-section item. The model is held by
 * reference and read at click time, so later list changes apply.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

/**
 * Launches the action of the top section's third item (index 2), so that list must hold at least
 * three items.
 */
public final class ShopTopItemThreeClickListener
  implements View.OnClickListener
{
  private PageItem model;
  private WeShopUserInfoView view;

  public ShopTopItemThreeClickListener(WeShopUserInfoView view, PageItem model)
  {
    this.view = view;
    this.model = model;
  }

  public final void onClick(View v)
  {
    ActionLauncher.launch(WeShopUserInfoView.getHostActivity(this.view), ((ItemInfo)this.model.topSection.items.get(2)).action, null);
  }
}
