package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Reverts the follow state to not following and rebuilds the follower label and the follow button
 * text from string resources.
 */
final class CountdownUpdater implements Runnable {

    private FetchDetailTask holder;
    private CountdownInfo info;

    CountdownUpdater(FetchDetailTask holder, CountdownInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getFollowState(holder.view).following = false;
        // Post-decrement: the label shows the count as it was, e.g. 12, while the stored count
        // drops to 11.
        WeShopPersonalCenterView.getFollowerCountView(holder.view).setText(WeShopPersonalCenterView.getHostActivity(holder.view).
                getResources().getString(2131165585) + " " +
                WeShopPersonalCenterView.getFollowState(holder.view).followerCount--);
        WeShopPersonalCenterView.getFollowButton(holder.view).setText(WeShopPersonalCenterView.getHostActivity(holder.view).
                getResources().getString(2131165581) + "TA");
        // A null followId keeps the id stored earlier.
        if (this.info.followId != null) {
            WeShopPersonalCenterView.getFollowState(holder.view).followId = this.info.followId;
        }
    }
}
