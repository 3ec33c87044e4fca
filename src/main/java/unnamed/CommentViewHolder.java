package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.component.LayoutImageView;
import cn.ralrotra.client3198490.view.WeShopCommentListView;

/**
 * Holds the views of one comment row, so findViewById only runs when the row is first inflated.
 * The constructors ignore their argument and set nothing, so every field starts null.
 */
public final class CommentViewHolder {
    ImageView avatar;
    TextView contentText;
    LayoutImageView picGrid;
    ImageView picView;
    TextView replyText;
    ImageView replyIcon;
    TextView nameText;
    TextView scoreText;
    TextView timeText;
    LinearLayout picLayout;
    ImageView avatarView;
    TextView nameView;
    ImageView verifiedIcon;
    TextView timeView;
    TextView contentView;
    ImageView deleteIcon;
    LayoutImageView imagesLayout;
    TextView replyView;

    CommentViewHolder(WeShopCommentListView outer) {
    }

    CommentViewHolder(CommentListAdapter adapter) {

    }
}
