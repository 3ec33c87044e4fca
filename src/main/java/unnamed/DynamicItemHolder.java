package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.component.LayoutImageView;
import cn.ralrotra.client3198490.component.RoundImageView;
import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Row view holder whose constructor ignores the outer view. Every field stays null until the
 * caller assigns it.
 */
public final class DynamicItemHolder {
	/**
	 * The avatar is a RoundImageView and not a plain ImageView.
	 */
	RoundImageView avatarView;
	ImageView arrowView;
	TextView nameView;
	TextView titleView;
	TextView timeView;
	TextView commentView;
	View dividerView;
	LinearLayout actionLayout;
	LayoutImageView imageListView;

	DynamicItemHolder(final WeShopPersonalCenterView outer) {
	}
}
