/*
 * Bundles eleven view references for one row; the constructor sets none of them, so each field
 * stays null until the code that builds the row assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of a row of PersonDetailAdapter.
 */
final class DetailViewHolder {
	ImageView head;
	TextView title;
	TextView content;
	ImageView image;
	RelativeLayout subBlock;
	TextView subTitle;
	TextView subContent;
	ImageView subImage;
	TextView time;
	TextView downloadCount;
	TextView downloadSize;

	DetailViewHolder(PersonDetailAdapter adapter) {
	}
}
