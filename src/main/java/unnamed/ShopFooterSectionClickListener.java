/*
 * Click handler on the user info view for the footer section itself. The model's footerSection is
 * read only when clicked and must be non-null then.
 */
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

  public ShopFooterSectionClickListener(WeShopUserInfoView view, PageItem model)
  {
    this.view = view;
    this.model = model;
  }

  public final void onClick(View v)
  {
    ActionLauncher.launch(WeShopUserInfoView.getHostActivity(this.view), this.model.footerSection.action, null);
  }
}
