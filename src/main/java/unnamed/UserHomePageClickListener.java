/*
 * On a click, opens the home page of the user in a PageItem. It builds an ActionItem of type
 * USER_HOME and hands it to ActionLauncher with the host activity of the user info view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class UserHomePageClickListener
  implements View.OnClickListener
{
  private PageItem model;
  private WeShopUserInfoView view;

  public UserHomePageClickListener(WeShopUserInfoView view, PageItem model)
  {
    this.view = view;
    this.model = model;
  }

  public final void onClick(View v)
  {
    ActionItem action = new ActionItem();
    action.type = ActionLauncher.USER_HOME;
    // The params are a fragment starting with "&", with the uid appended as is. For example, uid
    // 42 gives "&hpUid=42".
    action.actionParam = ("&hpUid=" + this.model.user.uid);
    ActionLauncher.open(WeShopUserInfoView.getHostActivity(this.view), action, null);
  }
}
