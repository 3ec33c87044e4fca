/*
 * Holds a row's subviews once they are found, so MyOrderAdapter can rebind a recycled row without
 * repeating the findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.view.WeShopMyOrderView;

public final class OrderItemViewHolder
{

	TextView actionView1;
	TextView actionView2;
	TextView countTextView;
	TextView amountView;
	ImageView iconView;
	TextView goodsNameView;
	TextView subtitleView;
	TextView titleView;
	
	OrderItemViewHolder(WeShopMyOrderView view)
	{
		super();
	}
}
