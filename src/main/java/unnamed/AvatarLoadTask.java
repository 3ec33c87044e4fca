package unnamed;

import cn.ralrotra.client3198490.component.RoundImageView;
import cn.ralrotra.client3198490.view.WeShopUserInfoView;

/**
 * Loads the user's avatar into the round view at 70 dp for the URL, the width and the height. It
 * first records 200009, the type UserHomePageClickListener launches, as the page's current type.
 */
public final class AvatarLoadTask
  implements Runnable
{
  private RoundImageView avatar;
  private PageItem model;
  private WeShopUserInfoView view;

  public AvatarLoadTask(WeShopUserInfoView view, PageItem model, RoundImageView avatar)
  {
    this.view = view;
    this.model = model;
    this.avatar = avatar;
  }

  public final void run()
  {
    WeShopUserInfoView.setCurrentType(this.view, ActionLauncher.USER_HOME);
    WeShopUserInfoView.getHostActivity(this.view).imageLoader.loadImage(WeShopUserInfoView.getHostActivity(this.view), ApiClient.buildImageUrl(WeShopUserInfoView.getHostActivity(this.view), this.model.user.avatarUrl, AppUtils.dpToPx(WeShopUserInfoView.getHostActivity(this.view), 70.0F)), this.avatar, AppUtils.dpToPx(WeShopUserInfoView.getHostActivity(this.view), 70.0F), AppUtils.dpToPx(WeShopUserInfoView.getHostActivity(this.view), 70.0F), null, 0);
  }
}
