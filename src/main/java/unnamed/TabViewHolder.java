/*
 * Holds the title and icon views of one tab row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one tab.
 */
final class TabViewHolder {
	TabViewHolder(TabAdapter adapter) {
	}

	TextView title;
	ImageView icon;
}
