package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

/**
 * Launches the action of the list section's first item (index 0), so that list must not be empty.
 */
public final class ShopListItemOneClickListener
  implements View.OnClickListener
{
  private PageItem model;
  private WeShopUserInfoView view;

  public ShopListItemOneClickListener(WeShopUserInfoView paramWeShopUserInfoView, PageItem paramPageItem)
  {
    this.view = paramWeShopUserInfoView;
    this.model = paramPageItem;
  }

  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopUserInfoView.getHostActivity(this.view), ((ItemInfo)this.model.listSection.items.get(0)).action, null);
  }
}
