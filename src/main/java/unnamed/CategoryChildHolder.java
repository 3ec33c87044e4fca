/*
 * Holds the name view of a child category row in ShopCategoryPanel.
 */
package unnamed;

import android.widget.TextView;

/**
 * The view of a child category's row in the category panel.
 */
final class CategoryChildHolder {
	TextView nameView;

	CategoryChildHolder(ShopCategoryPanel panel) {
	}
}
