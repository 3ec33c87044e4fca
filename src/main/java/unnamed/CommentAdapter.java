/*
 * Binds comment items to rows of the comment list in WeShopCommentListView. Rows are recycled
 * through a CommentViewHolder kept in the view tag, and each bind shows or hides every part of the
 * row from the item's fields and the list view's action type. Each bind also attaches click
 * listeners for reply, approval and the avatar, plus removal when allowed; each listener holds
 * this adapter so it can reach the list view and the shared items list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.component.LayoutImageView;
import cn.ralrotra.client3198490.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseListAdapter
{

    /**
     * Read by the click listeners this adapter creates, which reach the list view's state through
     * it.
     */
    final WeShopCommentListView listView;
    /**
     * The list passed in by the caller, kept as the same reference; CommentListAppendRunnable
     * passes the list view's own comment list, so comments added to or removed from it show here
     * after notifyDataSetChanged.
     */
    ArrayList items;
    /**
     * Used for string resources, for the image loader and its default image, and for opening a
     * user's homepage.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Pixel size from AppUtils.dpToPx for 40F, requested as both the width and the height of each
     * avatar image.
     */
    private int avatarSize;

    public CommentAdapter(WeShopCommentListView listView, BaseActivity activity, AdapterCallback callback, ArrayList items)
    {
        super(activity, callback, items);
        this.listView = listView;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
        avatarSize = AppUtils.dpToPx(activity, 40F);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        // The row id is just the position, so ids shift when a comment before a row is removed.
        return position;
    }

    public final View getItemView(int position, View view, ViewGroup parent)
    {
        // Each entry is cast to CommentItem; a null entry leaves the row unbound and the given
        // view is returned unchanged.
        CommentItem comment = (CommentItem)items.get(position);
        // Every item is bound to the row; one without an avatarUrl shows no avatar.
        if(comment != null)
        {
            CommentViewHolder holder;
            // A recycled row is reused only if its tag carries a holder; otherwise the layout is
            // inflated and its child views are looked up once and stored in a new holder.
            if(view != null && view.getTag() != null)
            {
                holder = (CommentViewHolder)view.getTag();
            } else
            {
                view = inflater.inflate(0x7f03008f, null);
                holder = new CommentViewHolder();
                holder.avatarView = (ImageView)view.findViewById(0x7f0a0062);
                holder.nameView = (TextView)view.findViewById(0x7f0a0022);
                holder.genderIcon = (ImageView)view.findViewById(0x7f0a00b8);
                holder.timeView = (TextView)view.findViewById(0x7f0a0063);
                holder.contentView = (TextView)view.findViewById(0x7f0a0021);
                holder.replyIcon = (ImageView)view.findViewById(0x7f0a00cf);
                holder.deleteView = (TextView)view.findViewById(0x7f0a025a);
                holder.imagesLayout = (LayoutImageView)view.findViewById(0x7f0a0026);
                holder.approvalCountText = (TextView)view.findViewById(0x7f0a025c);
                holder.approvalLayout = (LinearLayout)view.findViewById(0x7f0a025b);
                view.setTag(holder);
            }
            // Type 222 rows show the approval layout with its count and hide the reply
            // icon. Other types do the reverse.
            if(WeShopCommentListView.getAction(listView).type == ActionLauncher.COMMENT_LIST)
            {
                holder.approvalLayout.setVisibility(View.VISIBLE);
                holder.replyIcon.setVisibility(View.GONE);
                // The label is a string resource, then a space, then approvalCount, so a count of
                // 5 ends the text with " 5".
                holder.approvalCountText.setText(activity.getResources().getString(0x7f0701d5) + " " + comment.approvalCount);
            } else
            {
                holder.replyIcon.setVisibility(View.VISIBLE);
                holder.approvalLayout.setVisibility(View.GONE);
            }
            // A null or empty image list hides the image layout; otherwise the layout is given the
            // whole list.
            if(comment.images != null && comment.images.size() > 0)
            {
                holder.imagesLayout.setVisibility(View.VISIBLE);
                holder.imagesLayout.setImageResource(activity, comment.images);
            } else
            {
                holder.imagesLayout.setVisibility(View.GONE);
            }
            // An empty string (or a null avatarUrl) hides the matching view. Because equals is called
            // on them, userName, time and content must not be null.
            if(comment.avatarUrl != null && !comment.avatarUrl.equals(""))
            {
                holder.avatarView.setVisibility(View.VISIBLE);
                // The image URL is built for avatarSize by avatarSize pixels, and the loader fills
                // avatarView, passing the activity's defaultImage and the same size.
                activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, comment.avatarUrl, avatarSize, avatarSize), holder.avatarView, activity.defaultImage, avatarSize, avatarSize, null, 0);
            } else
            {
                holder.avatarView.setVisibility(View.GONE);
            }
            if(!comment.userName.equals(""))
            {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(comment.userName);
            } else
            {
                holder.nameView.setVisibility(View.GONE);
            }
            // Gender 0 hides the icon, 1 shows one image and any other value shows the second
            // image.
            if(comment.gender != 0)
            {
                holder.genderIcon.setVisibility(View.VISIBLE);
                if(comment.gender == 1)
                    holder.genderIcon.setImageResource(0x7f0200ea);
                else
                    holder.genderIcon.setImageResource(0x7f0200b0);
            } else
            {
                holder.genderIcon.setVisibility(View.GONE);
            }
            if(!comment.time.equals(""))
            {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(comment.time);
            } else
            {
                holder.timeView.setVisibility(View.GONE);
            }
            if(!comment.content.equals(""))
            {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(comment.content);
            } else
            {
                holder.contentView.setVisibility(View.GONE);
            }
            // deleteView is shown and given a listener only when deletable is set.
            if(comment.deletable)
            {
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.deleteView.setOnClickListener(new CommentRemoveClickListener(this, comment, position));
            } else
            {
                holder.deleteView.setVisibility(View.GONE);
            }
            // The reply, approval and avatar listeners are replaced on every bind, so on a
            // recycled row they act on the comment now shown in it.
            holder.replyIcon.setOnClickListener(new CommentReplyClickListener(this, comment, position));
            holder.approvalLayout.setOnClickListener(new CommentApproveClickListener(this, comment, holder));
            holder.avatarView.setOnClickListener(new CommentUserClickListener(this, comment));
        }
        return view;
    }
}
