/*
 * The constructor takes the adapter but does not keep it. The fields stay null until the code that
 * creates the holder sets them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one product row of the gallery.
 */
final class GalleryItemHolder {
	GalleryItemHolder(GalleryPagerAdapter adapter) {
	}

	ImageView image;
	TextView title;
	TextView price;
	TextView originPrice;
}
