/*
 * Holds the cover and title views of one album row, so AlbumAdapter can reuse them without looking
 * them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.view.WeShopAlbumCoverView;

public final class AlbumViewHolder {
    ImageView cover;
    TextView title;
	AlbumViewHolder(
			WeShopAlbumCoverView coverView) {
			
	}
}
