package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
    private CommentListAdapter adapter;
    private CommentItem comment;

    UserProfileClickListener(CommentListAdapter adapter, CommentItem comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    public final void onClick(View v) {
        // Only a positive user id opens the profile. It is passed as an "&hpUid=" parameter with
        // action type USER_HOME.
        if (comment.userId > 0) {
            ActionItem item = new ActionItem();
            item.type = ActionLauncher.USER_HOME;
            item.actionParam = "&hpUid=" + comment.userId;
            ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.detailView), item, null);
        }
    }
}
