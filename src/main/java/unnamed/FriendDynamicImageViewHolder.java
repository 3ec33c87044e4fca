/*
 * Holds the view references of one image-style row in the friend dynamics list, so a recycled row
 * need not look them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.component.LayoutImageView;
import cn.ralrotra.client3198490.component.RoundImageView;
import cn.ralrotra.client3198490.view.WeShopFriendDynamicView;

public final class FriendDynamicImageViewHolder {
    RoundImageView avatarView;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    LayoutImageView pictureView;
    LinearLayout imagesLayout;
    LinearLayout footerLayout;
    ImageView iconView;
    TextView likeCountView;

    /**
     * The view argument is accepted but not stored.
     */
    FriendDynamicImageViewHolder(WeShopFriendDynamicView friendDynamicView) {

    }
}
