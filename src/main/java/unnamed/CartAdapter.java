/*
 * Binds the cart's flat list of CartItem rows to a list view. A row with a non-null price is a
 * product and a row with a null price is a group header, and each kind is inflated from its own
 * layout. Constructing the adapter resets the cart view's selectionMap to one false entry per row
 * index. getView reuses a recycled row only when its holder matches the row type needed, then
 * fills the views and attaches listeners that carry this adapter, the row's item and its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

public final class CartAdapter extends BaseAdapter {
	public CartAdapter(WeShopCartView cartView, BaseActivity activity, ArrayList<CartItem> items){
		this.cartView = cartView;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
		// A new map replaces any earlier one, so earlier selections are lost. Its keys are
		// positions 0 to size-1, header rows included.
		this.cartView.selectionMap = new HashMap<Integer, Boolean>();
		for(int i =0; i < items.size(); i++){
			this.cartView.selectionMap.put(i, false);
		}
	}
	
	@Override
	public final int getCount(){
		return items.size();
	}
	
	@Override
	public final Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// Ids are positions, so they change whenever rows are added or removed.
		return position;
	}
	
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		CartItemViewHolder holder = null;
		if (convertView == null) {
			holder = new CartItemViewHolder(cartView);
			// Product rows need the full set of views, while header rows need only the select
			// image and the group name.
			if(items.get(position).price != null){
				convertView = inflater.inflate(2130903178, null);
				holder.countText = (TextView) convertView.findViewById(R.id.cart_item_count);
				holder.selectImage = (ImageView) convertView.findViewById(R.id.cart_item_select);
				holder.contentLayout = (LinearLayout)convertView.findViewById(R.id.cart_item_content);
				holder.actionLayout = (LinearLayout)convertView.findViewById(R.id.cart_item_action);
				holder.itemImage = (ImageView) convertView.findViewById(R.id.cart_item_image);
				holder.nameText = (TextView) convertView.findViewById(R.id.cart_item_name);
				holder.inventoryText = (TextView) convertView.findViewById(R.id.cart_item_inventorycount);
				holder.priceText = (TextView) convertView.findViewById(R.id.cart_item_price);
				holder.totalPriceText = (TextView) convertView.findViewById(R.id.cart_item_allprice);
				holder.deleteText = (TextView) convertView.findViewById(R.id.cart_item_delete);
			}
			else{
				convertView = inflater.inflate(2130903177, null);
				holder.selectImage = (ImageView) convertView.findViewById(R.id.cart_item_group_select);
				holder.groupNameText = (TextView) convertView.findViewById(R.id.cart_item_group_name);
			}
			convertView.setTag(holder);
		}
		else{
			// The recycled row's type is read from which holder field is null: product holders
			// never set groupNameText and header holders never set deleteText.
			holder = (CartItemViewHolder) convertView.getTag();
			// the recycled view may be of the other row type, so inflate a fresh one
			if(items.get(position).price != null && holder.deleteText == null){
				holder = new CartItemViewHolder(cartView);
				convertView = inflater.inflate(2130903178, null);
				holder.countText = (TextView) convertView.findViewById(R.id.cart_item_count);
				holder.selectImage = (ImageView) convertView.findViewById(R.id.cart_item_select);
				holder.contentLayout = (LinearLayout)convertView.findViewById(R.id.cart_item_content);
				holder.actionLayout = (LinearLayout)convertView.findViewById(R.id.cart_item_action);
				holder.itemImage = (ImageView) convertView.findViewById(R.id.cart_item_image);
				holder.nameText = (TextView) convertView.findViewById(R.id.cart_item_name);
				holder.inventoryText = (TextView) convertView.findViewById(R.id.cart_item_inventorycount);
				holder.priceText = (TextView) convertView.findViewById(R.id.cart_item_price);
				holder.totalPriceText = (TextView) convertView.findViewById(R.id.cart_item_allprice);
				holder.deleteText = (TextView) convertView.findViewById(R.id.cart_item_delete);
				convertView.setTag(holder);
			}
			else if(items.get(position).price == null && holder.groupNameText == null){
				holder = new CartItemViewHolder(cartView);
				convertView = inflater.inflate(2130903177, null);
				holder.selectImage = (ImageView) convertView.findViewById(R.id.cart_item_group_select);
				holder.groupNameText = (TextView) convertView.findViewById(R.id.cart_item_group_name);
				convertView.setTag(holder);
			}
		}
		final CartItem item = items.get(position);
		if(items.get(position).price != null){
			if(item.selected){
				holder.selectImage.setImageDrawable(this.activity.getResources().getDrawable(2130837685));
			}
			else{
				holder.selectImage.setImageDrawable(this.activity.getResources().getDrawable(2130837742));
			}
			// Adding an empty string turns the int into text; setText(int) would treat it as a
			// resource id.
			holder.countText.setText(item.count + "");
			holder.nameText.setText(item.title);
			// Null or empty stock text hides the view, so a value left from a recycled row is
			// never shown.
			if (item.stockText == null || "".equals(item.stockText)) {
				holder.inventoryText.setVisibility(View.GONE);
			} 
			else {
				holder.inventoryText.setVisibility(View.VISIBLE);
				holder.inventoryText.setText(item.stockText);
			}
			holder.priceText.setText(item.price.format());
			// 96dp converted to pixels is used for the image URL and again for both sizes passed
			// to loadImage.
			this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.imageUrl, AppUtils.dpToPx(activity, 96.0F)), holder.itemImage, AppUtils.dpToPx(this.activity, 96.0F), AppUtils.dpToPx(this.activity, 96.0F), null, 0);
			holder.totalPriceText.setVisibility(View.GONE);
			// The touch listener stores this position and its count in the cart view before the
			// click listener runs.
			holder.countText.setOnTouchListener(new CartItemTouchListener(this, position));
			holder.countText.setOnClickListener(new CartCountClickListener(this));
			// Focus is cleared on every bind and restored only on the row matching the cart view's
			// focused position, where -1 means no row. A recycled view therefore does not keep
			// focus from another row.
			holder.countText.clearFocus();
			if(WeShopCartView.getFocusedPosition(cartView) != -1 && WeShopCartView.getFocusedPosition(cartView) == position){
				holder.countText.requestFocus();
			}
			// Listeners are recreated on each bind so they hold this row's item and position, not
			// those of the row the view last showed.
			holder.contentLayout.setOnClickListener(new ItemLayoutClickListener(this, item, position));
			holder.deleteText.setOnClickListener(new CartItemDeleteClickListener(this, item, position));
			holder.actionLayout.setOnClickListener(new ItemSelectClickListener(this, item));
		}
		else{
			if(item.selected){
				holder.selectImage.setImageDrawable(this.activity.getResources().getDrawable(2130837685));
			}
			else{
				holder.selectImage.setImageDrawable(this.activity.getResources().getDrawable(2130837742));
			}
			holder.groupNameText.setText(item.groupName);
			// In a header row only the select image is clickable, and its listener gets the
			// header's position.
			holder.selectImage.setOnClickListener(new GroupCheckClickListener(this, position));
		}
		return convertView;
	}
	
	final WeShopCartView cartView;
	private LayoutInflater inflater;
	BaseActivity activity;
	/**
	 * The empty list set here is replaced by the constructor argument, which is stored by
	 * reference.
	 */
	ArrayList<CartItem> items = new ArrayList<CartItem>();
}
