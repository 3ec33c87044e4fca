/*
 * Keeps the nine views of one post row so PersonalCenterListAdapter can rebind a recycled row
 * without looking them up again. The adapter fills every field right after inflating.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.component.RoundImageView;
import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

public final class PostItemHolder {

    RoundImageView avatarView;
    TextView titleView;
    TextView nameView;
    TextView timeView;
    TextView commentView;
    LinearLayout userLayout;
    View dividerView;
    LinearLayout imageLayout;
    ImageView imageView;

    PostItemHolder(WeShopPersonalCenterView view) {
    }
}
