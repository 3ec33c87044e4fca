/*
 * Prepares the list view's comment box for a reply to the tapped comment: it changes the box's
 * background, focuses it, fills it with an "@name:" prefix, puts the cursor after it and asks the
 * input method to show the keyboard. The target user id and comment id are then stored on the list
 * view for the reply.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3198490.view.WeShopCommentListView;

final class CommentReplyClickListener
    implements android.view.View.OnClickListener
{
    private CommentAdapter adapter;
    private CommentItem comment;
    private int position;
    
    CommentReplyClickListener(CommentAdapter adapter, CommentItem comment, int position)
    {
        super();
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    public final void onClick(View view)
    {
        WeShopCommentListView.getCommentEdit(adapter.listView).setBackgroundResource(0x7f02004c);
        WeShopCommentListView.getCommentEdit(adapter.listView).requestFocus();
        WeShopCommentListView.setReplyPrefix(adapter.listView, "@" + comment.userName + ":");
        WeShopCommentListView.getCommentEdit(adapter.listView).setText(WeShopCommentListView.getReplyPrefix(adapter.listView));
        // The prefix is the name plus two characters, so for the name "amy" the text "@amy:" has
        // length 5 and the cursor goes to 5, its end.
        WeShopCommentListView.getCommentEdit(adapter.listView).setSelection(comment.userName.length() + 2);
        ((InputMethodManager)WeShopCommentListView.getCommentEdit(adapter.listView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getCommentEdit(adapter.listView), 0);
        WeShopCommentListView.setReplyUserId(adapter.listView, ((CommentItem)adapter.items.get(position)).userId);
        WeShopCommentListView.setReplyCommentId(adapter.listView, ((CommentItem)adapter.items.get(position)).id);
    }
}
