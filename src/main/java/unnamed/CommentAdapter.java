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

/**
 * Keeps the caller's list itself rather than a copy, so changes to it show after
 * notifyDataSetChanged.
 */
public final class CommentAdapter extends BaseListAdapter
{

    final WeShopCommentListView listView;
    ArrayList items;
    BaseActivity activity;
    private LayoutInflater inflater;
    private int avatarSize;

    public CommentAdapter(WeShopCommentListView weshopcommentlistview, BaseActivity baseactivity, AdapterCallback adaptercallback, ArrayList arraylist)
    {
        super(baseactivity, adaptercallback, arraylist);
        listView = weshopcommentlistview;
        activity = baseactivity;
        inflater = LayoutInflater.from(baseactivity);
        items = arraylist;
        // 40 dp is converted to pixels once here. It is used as both the width and height of the
        // avatar request and load.
        avatarSize = AppUtils.dpToPx(baseactivity, 40F);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        // The row id is simply the position.
        return i;
    }

    public final View getItemView(int i, View view, ViewGroup viewgroup)
    {
        CommentItem commentitem = (CommentItem)items.get(i);
        // Every item is bound to the row; one without an avatarUrl shows no avatar.
        if(commentitem != null)
        {
            CommentViewHolder holder;
            // A row is reused only when it carries a holder tag. Otherwise a new row is inflated
            // and its looked-up views are cached in a new holder.
            if(view != null && view.getTag() != null)
            {
                holder = (CommentViewHolder)view.getTag();
            } else
            {
                view = inflater.inflate(0x7f03008f, null);
                holder = new CommentViewHolder();
                holder.avatarView = (ImageView)view.findViewById(0x7f0a0062);
                holder.nameView = (TextView)view.findViewById(0x7f0a0022);
                holder.picView = (ImageView)view.findViewById(0x7f0a00b8);
                holder.timeView = (TextView)view.findViewById(0x7f0a0063);
                holder.contentView = (TextView)view.findViewById(0x7f0a0021);
                holder.replyIcon = (ImageView)view.findViewById(0x7f0a00cf);
                holder.replyView = (TextView)view.findViewById(0x7f0a025a);
                holder.imagesLayout = (LayoutImageView)view.findViewById(0x7f0a0026);
                holder.scoreText = (TextView)view.findViewById(0x7f0a025c);
                holder.picLayout = (LinearLayout)view.findViewById(0x7f0a025b);
                view.setTag(holder);
            }
            // Type 222 rows show the picture layout with the approval count and hide the reply
            // icon. Other types do the reverse.
            if(WeShopCommentListView.getAction(listView).type == 222)
            {
                holder.picLayout.setVisibility(View.VISIBLE);
                holder.replyIcon.setVisibility(View.GONE);
                holder.scoreText.setText((new StringBuilder(String.valueOf(activity.getResources().getString(0x7f0701d5)))).append(" ").append(commentitem.approvalCount).toString());
            } else
            {
                holder.replyIcon.setVisibility(View.VISIBLE);
                holder.picLayout.setVisibility(View.GONE);
            }
            // The picture grid is shown only for a non-null, non-empty images list.
            if(commentitem.images != null && commentitem.images.size() > 0)
            {
                holder.imagesLayout.setVisibility(View.VISIBLE);
                holder.imagesLayout.setImageResource(activity, commentitem.images);
            } else
            {
                holder.imagesLayout.setVisibility(View.GONE);
            }
            // An empty string (or a null avatarUrl) hides the matching view. Because equals is called
            // on them, userName, time and content must not be null.
            if(commentitem.avatarUrl != null && !commentitem.avatarUrl.equals(""))
            {
                holder.avatarView.setVisibility(View.VISIBLE);
                activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, commentitem.avatarUrl, avatarSize, avatarSize), holder.avatarView, activity.defaultImage, avatarSize, avatarSize, null, 0);
            } else
            {
                holder.avatarView.setVisibility(View.GONE);
            }
            if(!commentitem.userName.equals(""))
            {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(commentitem.userName);
            } else
            {
                holder.nameView.setVisibility(View.GONE);
            }
            // Gender 0 hides the icon. Gender 1 picks one image and any other nonzero value picks
            // the other.
            if(commentitem.gender != 0)
            {
                holder.picView.setVisibility(View.VISIBLE);
                if(commentitem.gender == 1)
                    holder.picView.setImageResource(0x7f0200ea);
                else
                    holder.picView.setImageResource(0x7f0200b0);
            } else
            {
                holder.picView.setVisibility(View.GONE);
            }
            if(!commentitem.time.equals(""))
            {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(commentitem.time);
            } else
            {
                holder.timeView.setVisibility(View.GONE);
            }
            if(!commentitem.content.equals(""))
            {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(commentitem.content);
            } else
            {
                holder.contentView.setVisibility(View.GONE);
            }
            // replyView is shown and given a listener only when deletable is set.
            if(commentitem.deletable)
            {
                holder.replyView.setVisibility(View.VISIBLE);
                holder.replyView.setOnClickListener(new CommentListDeleteClickListener(this, commentitem, i));
            } else
            {
                holder.replyView.setVisibility(View.GONE);
            }
            // Listeners are recreated on every bind, so a recycled row acts on its current item
            // and position rather than the ones it was first built for.
            holder.replyIcon.setOnClickListener(new CommentReplyClickListener(this, commentitem, i));
            holder.picLayout.setOnClickListener(new CommentApproveClickListener(this, commentitem, holder));
            holder.avatarView.setOnClickListener(new CommentUserClickListener(this, commentitem));
        }
        return view;
    }
}
