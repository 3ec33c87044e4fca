/*
 * A plain holder for the label and icon views of one options row; the constructor assigns nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one options row.
 */
final class OptionViewHolder {
	TextView label;
	ImageView icon;

	OptionViewHolder(OptionListAdapter adapter) {
	}
}
