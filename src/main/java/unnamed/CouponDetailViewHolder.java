/*
 * Holds the views of one detailed coupon row (coupon_list_item2), so CouponListAdapter can reuse
 * them without calling findViewById again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.MyCouponActivity;

public final class CouponDetailViewHolder {
	ImageView icon;
	TextView amount;
	TextView detail;
	TextView remark;
	TextView title;
	
	TextView primaryButton;
	TextView secondaryButton;
	TextView statusText;

	CouponDetailViewHolder(MyCouponActivity activity) {
	}
}
