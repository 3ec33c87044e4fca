package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

final class CommentUserClickListener
    implements android.view.View.OnClickListener
{
    private CommentAdapter adapter;
    private CommentItem comment;
    
    CommentUserClickListener(CommentAdapter adapter, CommentItem comment)
    {
        super();
        this.adapter = adapter;
        this.comment = comment;
    }

    public final void onClick(View view)
    {
        // The user's homepage opens only for a positive userId when the action type is not
        // 222. A uid of 42 gives "&hpUid=42".
        if(comment.userId > 0L)
            if(WeShopCommentListView.getAction(adapter.listView).type != ActionLauncher.COMMENT_LIST)
            {
                ActionItem action = new ActionItem();
                action.type = ActionLauncher.USER_HOME;
                action.actionParam = "&hpUid=" + comment.userId;
                ActionLauncher.launch(adapter.activity, action, null);
            }
    }
}
