/*
 * On click, builds a fresh FRIEND_DYNAMICS action and starts a WeShopFriendDynamicLoadTask for it
 * on the user info view's host activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class FriendDynamicClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;

  public FriendDynamicClickListener(WeShopUserInfoView view)
  {
    this.view = view;
  }

  /**
   * Each click builds a new action of type 262, so nothing carries over from one request to the
   * next.
   */
  public final void onClick(View v)
  {
    ActionItem action = new ActionItem();
    action.type = ActionLauncher.FRIEND_DYNAMICS;
    new WeShopFriendDynamicLoadTask(WeShopUserInfoView.getHostActivity(this.view), action, 1, null, null, null).execute();
  }
}
