/*
 * A ListView adapter with one row per seller of a cart order. Each row lists the seller's items, a
 * coupon checkbox and a comment field, and it is inflated and wired once, then cached by position.
 * The cached row keeps whatever the user typed or ticked. Only the freight line is rewritten on
 * every getView call, so later changes to the first item's delivery fields appear on the next
 * redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopOrderCartView;

/**
 * The sellers of an order from the cart, a row each: the seller, his items, the freight, his
 * coupon and what the user writes to him. Each row is built once, so that what was written
 * stays when the freight comes.
 */
public final class OrderCartGoodsAdapter extends BaseAdapter {
	private WeShopOrderCartView view;
	private ArrayList<ArrayList<OrderCartItem>> groups;
	/**
	 * One slot per seller, sized from groups at construction; convertView is never used, only
	 * these cached rows.
	 */
	private View[] rows;

	public OrderCartGoodsAdapter(WeShopOrderCartView view, ArrayList<ArrayList<OrderCartItem>> groups) {
		this.view = view;
		this.groups = groups;
		rows = new View[groups.size()];
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every group must hold at least one item, since the seller name and the freight come from
		// items.get(0).
		ArrayList<OrderCartItem> items = groups.get(position);
		// Building only when the slot is empty keeps the listeners from being attached twice and
		// keeps the typed comment.
		if (rows[position] == null) {
			View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_cart_group_item, parent, false);
			((TextView) row.findViewById(R.id.order_group_seller)).setText(items.get(0).sellerName);
			LinearLayout list = (LinearLayout) row.findViewById(R.id.order_group_items);
			for (OrderCartItem item : items) {
				TextView line = new TextView(parent.getContext());
				// Each item becomes one line of the form "title x count  price", where price is
				// whatever price.format() returns; for example title Tea and count 2 give "Tea x 2
				// " followed by the formatted price.
				line.setText(item.title + " x " + item.count + "  " + item.price.format());
				list.addView(line);
			}
			// Coupon i of the view belongs to seller i, matching the order in which OrderCartData
			// filled both lists.
			Coupon coupon = view.coupons.get(position);
			CheckBox couponBox = (CheckBox) row.findViewById(R.id.order_group_coupon);
			// A couponId of -1 means the seller offers no coupon, so the checkbox is hidden
			// instead of wired.
			if (coupon.couponId != -1) {
				couponBox.setText(coupon.title);
				couponBox.setOnCheckedChangeListener(new CouponCheckListener(view, coupon));
			} else {
				couponBox.setVisibility(View.GONE);
			}
			((EditText) row.findViewById(R.id.order_group_comment)).addTextChangedListener(new SellerCommentWatcher(view, position));
			rows[position] = row;
		}
		// This runs outside the cache check, so the freight text is refreshed on every call.
		TextView delivery = (TextView) rows[position].findViewById(R.id.order_group_delivery);
		// Label and fee are joined by a space, e.g. "Express" and "8" give "Express 8"; before the
		// freight is known both are empty and only the space shows.
		delivery.setText(items.get(0).deliveryLabel + " " + items.get(0).deliveryFee);
		return rows[position];
	}
}
