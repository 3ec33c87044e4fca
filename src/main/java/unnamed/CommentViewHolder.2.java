package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.component.LayoutImageView;

/**
 * Caches a comment row's child views, so findViewById only runs when the row is first inflated.
 */
final class CommentViewHolder {
    ImageView avatarView;
    TextView nameView;
    ImageView verifiedIcon;
    TextView timeView;
    TextView contentView;
    ImageView deleteIcon;
    LayoutImageView imagesLayout;
    TextView replyView;

    CommentViewHolder(CommentListAdapter adapter) {

    }
}
