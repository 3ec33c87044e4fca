/*
 * Holds the name text and state icon of one text-strip tab.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one tab of the gallery's text strip.
 */
final class TextHolder {
	TextHolder(GalleryTextAdapter adapter) {
	}

	TextView name;
	ImageView stateIcon;
}
