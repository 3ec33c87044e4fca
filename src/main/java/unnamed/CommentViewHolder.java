package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.component.LayoutImageView;

/**
 * Holds the views of one comment row, so findViewById only runs when the row is first inflated.
 * The constructor sets nothing, so every field starts null.
 */
public final class CommentViewHolder {
    ImageView genderIcon;
    ImageView replyIcon;
    TextView approvalCountText;
    LinearLayout approvalLayout;
    ImageView avatarView;
    TextView nameView;
    ImageView verifiedIcon;
    TextView timeView;
    TextView contentView;
    ImageView detailReplyIcon;
    LayoutImageView imagesLayout;
    TextView deleteView;

    CommentViewHolder() {
    }
}
