/*
 * Both constructors ignore their adapter, so one holder shape serves ActionListAdapter and
 * ItemListAdapter alike. Any field the creating code does not set stays null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one grid cell or action row.
 */
final class GridViewHolder {
	GridViewHolder(ActionListAdapter adapter) {
	}

	GridViewHolder(ItemListAdapter adapter) {
	}

	TextView title;
	ImageView icon;
	ImageView image;
	TextView description;
}
