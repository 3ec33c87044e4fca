/*
 * Plain holder kept as a row's tag, so recycled rows skip findViewById; the adapter argument is
 * not kept.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one entry of an action list (icon, label and badge).
 */
final class ItemViewHolder {
	ImageView icon;
	TextView label;
	TextView badge;

	ItemViewHolder(BaseAdapter adapter) {
	}
}
