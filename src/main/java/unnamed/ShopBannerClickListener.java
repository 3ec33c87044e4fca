/*
 * Launches the action of the page item's banner section through ActionLauncher, using the host
 * activity of the user info view and no extra argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class ShopBannerClickListener
  implements View.OnClickListener
{
  private PageItem model;
  private WeShopUserInfoView view;

  public ShopBannerClickListener(WeShopUserInfoView view, PageItem model)
  {
    this.view = view;
    this.model = model;
  }

  public final void onClick(View v)
  {
    ActionLauncher.launch(WeShopUserInfoView.getHostActivity(this.view), this.model.bannerSection.action, null);
  }
}
