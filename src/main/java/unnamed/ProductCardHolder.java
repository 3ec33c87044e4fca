/*
 * View-holder fields that the list adapter fills for one card. The constructor takes the adapter
 * but keeps nothing from it, and labelColor starts at 0.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached child views of one product card; labelColor is the colour the label was last given.
 */
final class ProductCardHolder {
	ProductCardHolder(ItemListAdapter adapter) {
	}

	ImageView image;
	TextView title;
	RelativeLayout tabBackground;
	TextView label;
	TextView price;
	TextView originalPrice;
	int labelColor;
}
