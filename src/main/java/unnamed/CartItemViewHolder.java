/*
 * Holds the views of a cart row so a recycled row can be refilled without looking up its views
 * again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.view.WeShopCartView;

/**
 * The views of a cart row: an item row sets all but groupNameText, a header row only
 * selectImage and groupNameText.
 */
final class CartItemViewHolder {
	TextView countText;
	ImageView selectImage;
	LinearLayout contentLayout;
	LinearLayout actionLayout;
	ImageView itemImage;
	TextView nameText;
	TextView inventoryText;
	TextView priceText;
	TextView totalPriceText;
	TextView deleteText;
	TextView groupNameText;

	/**
	 * The cart view is not kept; the fields are filled by the code that inflates the row.
	 */
	CartItemViewHolder(WeShopCartView cartView) {
	}
}
