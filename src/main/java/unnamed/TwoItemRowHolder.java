package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * The constructor ignores its argument and sets nothing, so every view reference starts null.
 */
public final class TwoItemRowHolder {
	LinearLayout headerLayout;
	LinearLayout footerLayout;
	ImageView iconView;
	ImageView arrowView;
	TextView titleView;
	TextView subtitleView;
	TextView countView;
	TextView badgeView;

	TwoItemRowHolder(final WeShopPersonalCenterView outer) {
	}
}
