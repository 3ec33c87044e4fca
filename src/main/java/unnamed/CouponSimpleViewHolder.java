/*
 * Caches the icon, title and validity views of a compact type 2 coupon row for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.MyCouponActivity;

public final class CouponSimpleViewHolder {
	ImageView icon;
	TextView time;
	TextView title;

	CouponSimpleViewHolder(MyCouponActivity activity) {
	}
}
