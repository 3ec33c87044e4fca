package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Reverts the follow state to not following and rebuilds the follower label and the follow button
 * text from string resources.
 */
final class UnfollowResultRunnable implements Runnable {

    private UnfollowTask holder;
    private CountdownInfo info;

    UnfollowResultRunnable(UnfollowTask holder, CountdownInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getUserInfo(holder.view).followed = false;
        WeShopPersonalCenterView.getFansText(holder.view).setText(WeShopPersonalCenterView.getContext(holder.view).
                getResources().getString(2131165585) + " " +
                --WeShopPersonalCenterView.getUserInfo(holder.view).fansCount);
        WeShopPersonalCenterView.getFollowText(holder.view).setText(WeShopPersonalCenterView.getContext(holder.view).
                getResources().getString(2131165581) + "TA");
        // A null followId keeps the id stored earlier.
        if (this.info.followId != null) {
            WeShopPersonalCenterView.getUserInfo(holder.view).followId = this.info.followId;
        }
    }
}
