/*
 * Applies a finished unfollow request to the personal center view reached through the task. It
 * sets view texts, so it must run on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Reverts the follow state to not following and rebuilds the follower label and the follow button
 * text from string resources.
 */
final class UnfollowResultRunnable implements Runnable {

    private UnfollowTask task;
    private UnfollowResult info;

    UnfollowResultRunnable(UnfollowTask task, UnfollowResult info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getUserInfo(task.view).followed = false;
        // The prefix decrement lowers fansCount in the shared user info before the label is built,
        // so both agree. A count of 10 becomes 9, and the label ends in " 9".
        WeShopPersonalCenterView.getFansText(task.view).setText(WeShopPersonalCenterView.getContext(task.view).
                getResources().getString(2131165585) + " " +
                --WeShopPersonalCenterView.getUserInfo(task.view).fansCount);
        // The follow text is a string resource with "TA" appended, with no space between them.
        WeShopPersonalCenterView.getFollowText(task.view).setText(WeShopPersonalCenterView.getContext(task.view).
                getResources().getString(2131165581) + "TA");
        // A null followId keeps the id stored earlier.
        if (this.info.followId != null) {
            WeShopPersonalCenterView.getUserInfo(task.view).followId = this.info.followId;
        }
    }
}
