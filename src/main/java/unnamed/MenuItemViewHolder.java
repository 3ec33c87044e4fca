/*
 * Holds only the icon and label views, and the constructor leaves both null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one menu entry.
 */
final class MenuItemViewHolder {
	ImageView icon;
	TextView label;

	MenuItemViewHolder(MenuAdapter adapter) {
	}
}
