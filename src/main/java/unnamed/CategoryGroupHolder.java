/*
 * Holds the name and arrow views of a category group row in ShopCategoryPanel.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a category group's row in the category panel.
 */
final class CategoryGroupHolder {
	TextView nameView;
	ImageView arrowView;

	CategoryGroupHolder(ShopCategoryPanel panel) {
	}
}
