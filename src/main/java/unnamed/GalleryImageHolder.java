/*
 * The constructor takes the adapter but does not keep it. The fields stay null until the code that
 * creates the holder sets them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one image-with-title row of the gallery.
 */
final class GalleryImageHolder {
	GalleryImageHolder(GalleryPagerAdapter adapter) {
	}

	ImageView image;
	TextView title;
	TextView description;
}
