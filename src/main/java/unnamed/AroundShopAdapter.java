/*
 * Builds the list rows for the shops around. Each row is filled from a ShopInfo in the given list,
 * and its logo is fetched through the around view's activity image loader at 50 by 50.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * The rows of the shops around: logo, name, address and the discount mark.
 */
public final class AroundShopAdapter extends BaseAdapter {
	private WeShopAroundView parent;
	private ArrayList shops;

	public AroundShopAdapter(WeShopAroundView parent, ArrayList shops) {
		this.parent = parent;
		this.shops = shops;
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup group) {
		// Recycled rows are reused as they come, so every field below must be set on every call,
		// or a reused row keeps the previous shop's values.
		View row = convertView != null ? convertView
				: View.inflate(parent.getContext(), R.layout.weshop_around_item, null);
		ShopInfo shop = (ShopInfo) shops.get(position);
		((TextView) row.findViewById(R.id.around_item_name)).setText(shop.name);
		((TextView) row.findViewById(R.id.around_item_address)).setText(shop.address);
		TextView discount = (TextView) row.findViewById(R.id.around_item_discount);
		// Only discountType 1 shows the mark; any other value hides it.
		if (shop.discountType == 1) {
			discount.setText("折");
			discount.setBackgroundColor(parent.getResources().getColor(R.color.weshop_shop_discount_box_color));
			discount.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the mark's space, so names and addresses line up
			// across rows.
			discount.setVisibility(View.INVISIBLE);
		}
		// The same 50 by 50 size goes into the image URL and the loader, so the server scales the
		// logo to the size drawn.
		WeShopAroundView.getActivity(parent).imageLoader.loadImage(WeShopAroundView.getActivity(parent),
				ApiClient.buildImageUrl(parent.getContext(), shop.logoUrl, 50, 50),
				(ImageView) row.findViewById(R.id.around_item_logo), 50, 50, "", 0);
		return row;
	}
}
