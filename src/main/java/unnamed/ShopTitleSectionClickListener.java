/*
 * Click handler on the user info view for the page model's title section. The model is held by
 * reference, so its value at click time is used.
 */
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

  public ShopTitleSectionClickListener(WeShopUserInfoView view, PageItem model)
  {
    this.view = view;
    this.model = model;
  }

  public final void onClick(View v)
  {
    ActionLauncher.launch(WeShopUserInfoView.getHostActivity(this.view), this.model.titleSection.action, null);
  }
}
