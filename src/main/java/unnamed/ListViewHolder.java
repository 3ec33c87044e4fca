/*
 * Plain holder for one list row's icon, text fields, badge and tag. The constructor ignores its
 * list view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.view.MListView;

public final class ListViewHolder {
	ListViewHolder(MListView listView) {
	}

	ImageView icon;
	TextView title;
	TextView author;
	TextView time;
	TextView extra;
	ImageView badge;
	TextView tag;
}
