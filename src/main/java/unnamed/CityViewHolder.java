/*
 * Holds the TextView of one city row; the field is set by whoever creates the holder.
 */
package unnamed;

import android.widget.TextView;

/**
 * The text view of one city row, kept in the row's tag.
 */
final class CityViewHolder {
	TextView title;

	CityViewHolder(CityListAdapter adapter) {
	}
}
