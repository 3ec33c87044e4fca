package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

/**
 * Launches the title section's action unchanged. That section must be non-null when the view is
 * clicked.
 */
public final class ShopTitleSectionClickListener
  implements View.OnClickListener
{
  private PageItem model;
  private WeShopUserInfoView view;

  public ShopTitleSectionClickListener(WeShopUserInfoView paramWeShopUserInfoView, PageItem paramPageItem)
  {
    this.view = paramWeShopUserInfoView;
    this.model = paramPageItem;
  }

  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopUserInfoView.getHostActivity(this.view), this.model.titleSection.action, null);
  }
}
