/*
 * Keeps a row's avatar, name and content views for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an entry row of DetailListAdapter.
 */
final class ViewHolder {
	ImageView avatar;
	TextView name;
	TextView content;

	ViewHolder(DetailListAdapter adapter) {
	}
}
