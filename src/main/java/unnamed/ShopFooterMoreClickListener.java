/*
 * Click handler on the user info view for the footer's "more" control. The model's footerSection
 * is read only when clicked and must be non-null by then.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

/**
 * Launches the footer section's action, the same one ShopFooterSectionClickListener launches.
 */
public final class ShopFooterMoreClickListener
  implements View.OnClickListener
{
  private PageItem model;
  private WeShopUserInfoView view;

  public ShopFooterMoreClickListener(WeShopUserInfoView view, PageItem model)
  {
    this.view = view;
    this.model = model;
  }

  public final void onClick(View v)
  {
    ActionLauncher.launch(WeShopUserInfoView.getHostActivity(this.view), this.model.footerSection.action, null);
  }
}
