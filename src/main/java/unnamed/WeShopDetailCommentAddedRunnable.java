/*
 * Posted by WeShopDetailCommentSendTask after the server accepts a comment. It resets the comment
 * box, then puts the new comment into the detail's comment list: at the front of the existing
 * list, or as the only item of a fresh list with its own adapter. It ends by showing tab 0.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Touches views of the detail page, so it has to run on the UI thread.
 */
final class WeShopDetailCommentAddedRunnable implements Runnable
{
    private WeShopDetailCommentSendTask parent;
    private CommentPostResult entry;
    
    WeShopDetailCommentAddedRunnable(WeShopDetailCommentSendTask task, CommentPostResult entry)
    {
        super();
        parent = task;
        this.entry = entry;
    }

    public final void run()
    {
        // The comment box is emptied, the keyboard hidden and focus cleared, so the box is reset
        // whichever list branch runs below.
        WeShopDetailPageView.getCommentEdit(parent.owner.detailView).setText("");
        // hideSoftInputFromWindow needs the window token of the edit box; flag 0 asks for no
        // special hiding conditions.
        WeShopDetailPageView.getInputMethodManager(parent.owner.detailView).hideSoftInputFromWindow(WeShopDetailPageView.getCommentEdit(parent.owner.detailView).getWindowToken(), 0);
        // The background is set to a fixed drawable resource as part of resetting the box.
        WeShopDetailPageView.getCommentEdit(parent.owner.detailView).setBackgroundResource(0x7f020012);
        WeShopDetailPageView.getCommentEdit(parent.owner.detailView).clearFocus();
        // A null or empty list goes to the else branch, which builds a new list and adapter
        // instead of notifying the existing one.
        if(WeShopDetailPageView.getDetail(parent.owner.detailView).comments.items != null && WeShopDetailPageView.getDetail(parent.owner.detailView).comments.items.size() > 0)
        {
            // The newest comment goes first; with three shown the oldest one is dropped
            if(WeShopDetailPageView.getDetail(parent.owner.detailView).comments.items.size() > 0 && WeShopDetailPageView.getDetail(parent.owner.detailView).comments.items.size() <= 2)
            {
                // Front insertion puts the newest comment first; for example, a list of 2 grows to
                // 3.
                WeShopDetailPageView.getDetail(parent.owner.detailView).comments.items.add(0, entry.item);
                // The adapter is told the data changed so the list redraws with the added row.
                WeShopDetailPageView.getCommentAdapter(parent.owner.detailView).notifyDataSetChanged();
            } else
            {
                // Index 2 is removed before the insert, so a list of 3 stays at 3 with the new
                // comment at index 0.
                WeShopDetailPageView.getDetail(parent.owner.detailView).comments.items.remove(2);
                WeShopDetailPageView.getDetail(parent.owner.detailView).comments.items.add(0, entry.item);
                WeShopDetailPageView.getCommentAdapter(parent.owner.detailView).notifyDataSetChanged();
            }
        } else
        {
            // The list view is made visible here and bound to a new adapter built on this new
            // list.
            WeShopDetailPageView.getDetail(parent.owner.detailView).comments.items = new ArrayList();
            // The list view is shown here because this branch may be the first comment on the
            // page.
            WeShopDetailPageView.getCommentList(parent.owner.detailView).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getDetail(parent.owner.detailView).comments.items.add(entry.item);
            // The page's stored adapter is replaced with one built on this list, so later calls
            // through getCommentAdapter in the first branch reach it.
            WeShopDetailPageView.setCommentAdapter(parent.owner.detailView, new CommentListAdapter(parent.owner.detailView, WeShopDetailPageView.getDetail(parent.owner.detailView).comments.items));
            WeShopDetailPageView.getCommentList(parent.owner.detailView).setAdapter(WeShopDetailPageView.getCommentAdapter(parent.owner.detailView));
        }
        // Ends on tab 0 in both branches.
        parent.owner.detailView.setTab(0);
    }
}
