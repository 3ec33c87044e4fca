/*
 * Adapts the album view's selected-pictures list to a grid. getItem and getView index that list
 * directly, and getView inflates or reuses a cell holding the thumbnail. It loads images for type
 * 1 items through the activity's image loader and attaches a RemovePhotoListener for the cell's
 * position. The list belongs to the album view and is read afresh on every call, so changes show
 * once the grid redraws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopAlbumView;

/**
 * Grid adapter over the photos picked so far; clicking a cell removes that photo.
 */
public final class SelectedPhotoAdapter extends BaseAdapter {

    final WeShopAlbumView albumView;

	public SelectedPhotoAdapter(WeShopAlbumView weShopAlbumView) {
        super();
        albumView = weShopAlbumView;
	}

	@Override
	public final Object getItem(int position) {
		// An unchecked get, so a position outside the list throws IndexOutOfBoundsException.
		return WeShopAlbumView.getSelectedPics(this.albumView).get(position);
	}

	@Override
	public final int getCount() {
		// Reports one fewer than the list size, so the last list entry never gets a cell.
		return WeShopAlbumView.getSelectedPics(this.albumView).size() - 1;
	}

	@Override
	public final long getItemId(int position) {
		// Item ids are plain positions, so they shift when a photo is removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageView = null;

		// A null entry returns convertView unchanged.
		AlbumItem item = (AlbumItem) WeShopAlbumView.getSelectedPics(this.albumView).get(position);
		if (item != null) {
			// Views without a tag are inflated afresh; the tag caches the thumbnail ImageView for
			// reuse.
			if (convertView == null || convertView.getTag() == null) {
				// Inflating with a null parent drops the layout root's own layout parameters.
				convertView = LayoutInflater.from(WeShopAlbumView.getBaseActivity(this.albumView)).inflate(R.layout.image_grid_item_del, null);
				imageView = (ImageView) convertView.findViewById(R.id.thumb);
				convertView.setTag(imageView);

			} else {
				imageView = (ImageView) convertView.getTag();
			}

			// Only type 1 items load an image; other types keep whatever the recycled view showed.
			if (item.type == 1) {
				// The numeric id becomes the loader's string key through item.id + "", so 42
				// becomes "42".
				WeShopAlbumView.getBaseActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getBaseActivity(this.albumView), item.id + "", imageView, null, 0, 0, null, 5);
			}

			// The listener captures the position at bind time.
			convertView.setOnClickListener(new RemovePhotoListener(this, position));
		}

		return convertView;
	}

}
