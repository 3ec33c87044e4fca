/*
 * Click handler on the user info view for the top section's "more" entry. It forces the stored
 * more action to SHOP_HOME and then launches it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class ShopTopMoreClickListener
  implements View.OnClickListener
{
  private PageItem model;
  private WeShopUserInfoView view;

  public ShopTopMoreClickListener(WeShopUserInfoView view, PageItem model)
  {
    this.view = view;
    this.model = model;
  }

  public final void onClick(View v)
  {
    // This changes the shared model object before launching, so later uses of moreAction also see
    // type 200010.
    this.model.topSection.moreAction.type = ActionLauncher.SHOP_HOME;
    // The same object that was just changed is launched; setting the type again on later clicks
    // changes nothing further.
    ActionLauncher.launch(WeShopUserInfoView.getHostActivity(this.view), this.model.topSection.moreAction, null);
  }
}
