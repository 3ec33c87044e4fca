/*
 * Feeds a detail page's comment list, one CommentItem per row, hiding any part of a row whose data
 * is empty. Rows are recycled through a view holder kept in each row's tag. On every bind the
 * adapter attaches new click listeners that carry this adapter, the item and its position, and
 * those listeners use them to reach the detail page and the shared list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.component.LayoutImageView;
import cn.ralrotra.client3198490.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseAdapter {
    /**
     * Package-visible so the click and animation listeners can reach the owning detail page
     * through the adapter.
     */
    final WeShopDetailPageView detailView;
    private int avatarSize;
    /**
     * Held by reference and shared: the delete flow removes entries from this same list, so counts
     * and positions here follow it.
     */
    ArrayList comments;
    private LayoutInflater inflater;

    public CommentListAdapter(WeShopDetailPageView detailView, ArrayList comments) {
        this.detailView = detailView;
        inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
        this.comments = comments;

        // Computed once from 40 with AppUtils.dpToPx and used for both the requested image size
        // and the loader's target size, in width and height.
        avatarSize = AppUtils.dpToPx(WeShopDetailPageView.getActivity(detailView), 40f);
    }

    public final int getCount() {
        return comments.size();
    }

    public final Object getItem(int position) {
        return comments.get(position);
    }

    public final long getItemId(int position) {
        // Ids are just positions, so they shift when an earlier comment is removed.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CommentItem item = (CommentItem)comments.get(position);
        // A null entry gets no binding, and the convertView that was passed in goes back
        // unchanged, possibly null.
        if (item == null) {
            return convertView;
        }

        CommentViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.weshop_comment_item, null);

            holder = new CommentViewHolder();
            holder.avatarView = (ImageView)convertView.findViewById(R.id.avatar_image);
            holder.nameView = (TextView)convertView.findViewById(R.id.nick_text);
            holder.verifiedIcon = (ImageView)convertView.findViewById(R.id.verified_image);
            holder.timeView = (TextView)convertView.findViewById(R.id.time_text);
            holder.contentView = (TextView)convertView.findViewById(R.id.content_text);
            holder.detailReplyIcon = (ImageView)convertView.findViewById(R.id.delete_image);
            holder.deleteView = (TextView)convertView.findViewById(R.id.reply_text);
            holder.imagesLayout = (LayoutImageView)convertView.findViewById(R.id.image_layout);

            // The holder stored in the tag lets a recycled row skip the findViewById lookups
            // above.
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder)convertView.getTag();
        }

        // Null and empty image lists both hide the image strip, so a recycled row never keeps a
        // previous comment's pictures.
        if (item.images != null && item.images.size() > 0) {
            holder.imagesLayout.setVisibility(View.VISIBLE);
            holder.imagesLayout.setImageResource(WeShopDetailPageView.getActivity(detailView), item.images);
        } else {
            holder.imagesLayout.setVisibility(View.GONE);
        }

        // An empty avatar URL hides the avatar. Otherwise the image is requested at avatarSize by
        // avatarSize, passing the activity's defaultImage.
        if (!item.avatarUrl.equals("")) {
            holder.avatarView.setVisibility(View.VISIBLE);

            WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView),
                ApiClient.buildImageUrl(WeShopDetailPageView.getActivity(detailView), item.avatarUrl, avatarSize, avatarSize),
                holder.avatarView,
                WeShopDetailPageView.getActivity(detailView).defaultImage,
                avatarSize, avatarSize, null, 0);
        } else {
            holder.avatarView.setVisibility(View.GONE);
        }

        if (!item.userName.equals("")) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(item.userName);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }

        // A value of 0 hides the badge and 1 shows the seller icon. Every other value, say 2 or
        // -1, shows the official icon.
        if (item.verified != 0) {
            holder.verifiedIcon.setVisibility(View.VISIBLE);

            if (item.verified == 1) {
                holder.verifiedIcon.setImageResource(R.drawable.icon_verified_seller);
            } else {
                holder.verifiedIcon.setImageResource(R.drawable.icon_verified_official);
            }
        } else {
            holder.verifiedIcon.setVisibility(View.GONE);
        }

        if (!item.time.equals("")) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(item.time);
        } else {
            holder.timeView.setVisibility(View.GONE);
        }

        if (!item.content.equals("")) {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(item.content);
        } else {
            holder.contentView.setVisibility(View.GONE);
        }

        // The delete text's visibility follows the item's deletable flag.
        if (item.deletable) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled row acts on the item and position it
        // now shows, not the ones it was built for.
        holder.deleteView.setOnClickListener(new DetailCommentDeleteClickListener(this, item, position));
        holder.detailReplyIcon.setOnClickListener(new ReplyClickListener(this, item, position));
        // The profile listener opens a user home only when the comment's userId is positive.
        holder.avatarView.setOnClickListener(new UserProfileClickListener(this, item));

        return convertView;
    }
}
