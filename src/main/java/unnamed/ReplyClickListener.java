/*
 * Prepares the detail page's comment box for a reply to one comment. It highlights and focuses the
 * box, fills it with an "@name:" prefix and opens the soft keyboard. It also records the user and
 * comment ids the reply is aimed at.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
    private CommentListAdapter adapter;
    private CommentItem comment;
    private int position;

    ReplyClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    public final void onClick(View v) {
        WeShopDetailPageView.getCommentEdit(adapter.detailView).setBackgroundResource(R.drawable.bg_input_selected);
        WeShopDetailPageView.getCommentEdit(adapter.detailView).requestFocus();

        WeShopDetailPageView.setReplyPrefix(adapter.detailView, "@" + comment.userName + ":");
        WeShopDetailPageView.getCommentEdit(adapter.detailView).setText(WeShopDetailPageView.getReplyPrefix(adapter.detailView));
        // The caret goes right after the prefix: for "bob" the text "@bob:" has length 3 + 2 = 5.
        WeShopDetailPageView.getCommentEdit(adapter.detailView).setSelection(comment.userName.length() + 2);

        InputMethodManager inputManager = (InputMethodManager)WeShopDetailPageView.getCommentEdit(adapter.detailView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(WeShopDetailPageView.getCommentEdit(adapter.detailView), 0);

        // These ids are read from the list entry at the position captured at bind time, while the
        // prefix uses the captured comment.
        WeShopDetailPageView.setReplyUserId(adapter.detailView, ((CommentItem)adapter.comments.get(position)).userId);
        WeShopDetailPageView.setReplyCommentId(adapter.detailView, ((CommentItem)adapter.comments.get(position)).id);
    }
}
