package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

/**
 * Launches the footer section's action, the same one ShopFooterMoreClickListener launches.
 */
public final class ShopFooterSectionClickListener
  implements View.OnClickListener
{
  private PageItem model;
  private WeShopUserInfoView view;

  public ShopFooterSectionClickListener(WeShopUserInfoView paramWeShopUserInfoView, PageItem paramPageItem)
  {
    this.view = paramWeShopUserInfoView;
    this.model = paramPageItem;
  }

  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopUserInfoView.getHostActivity(this.view), this.model.footerSection.action, null);
  }
}
