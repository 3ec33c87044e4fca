/*
 * Holds the view references of one text-style row in the friend dynamics list, including left and
 * right layouts and a count field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.component.RoundImageView;
import cn.ralrotra.client3198490.view.WeShopFriendDynamicView;

public final class FriendDynamicTextViewHolder {
    RoundImageView avatarView;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    TextView textView;
    TextView countView;
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    ImageView iconView;

    /**
     * Takes the view but keeps nothing from it.
     */
    FriendDynamicTextViewHolder(WeShopFriendDynamicView friendDynamicView) {

    }
}
