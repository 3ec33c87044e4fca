/*
 * Caches the views of a compact type 1 or 3 coupon row, in which the amount view shows the status.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.MyCouponActivity;

public final class CouponViewHolder {
	ImageView icon;
	TextView amount;
	TextView detail;
	TextView time;
	TextView title;

	CouponViewHolder(MyCouponActivity activity) {
	}
}
