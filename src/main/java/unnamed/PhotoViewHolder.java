/*
 * Has no behaviour of its own: the two image fields start null and are assigned from outside.
 */
package unnamed;

import android.widget.ImageView;

/**
 * Caches an album cell's photo and its check mark.
 */
public final class PhotoViewHolder {
	ImageView photo;
	ImageView check;

	PhotoViewHolder(PhotoGridAdapter adapter) {
	}
}
