package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.component.LayoutImageView;
import cn.ralrotra.client3198490.view.WeShopCommentListView;

/**
 * Holds the views of one comment row. The constructor ignores its argument and sets nothing, so
 * every field starts null.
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

    CommentViewHolder(WeShopCommentListView outer) {
    }
}
