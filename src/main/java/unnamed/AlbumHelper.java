/*
 * Serves AlbumActivity's image-name array to a Gallery and keeps the title in step with the
 * gallery's selection. Count, items and views read the array from the activity on every call, so
 * the adapter keeps no copy of its own.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3198490.AlbumActivity;

/**
 * Gives the album's gallery its images, each as wide as the screen, and names the one that
 * shows in the title ("2/5").
 */
public final class AlbumHelper extends BaseAdapter implements AdapterView.OnItemSelectedListener {
	private AlbumActivity activity;

	public AlbumHelper(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return AlbumActivity.getImageNames(activity).length;
	}

	@Override
	public final Object getItem(int position) {
		return AlbumActivity.getImageNames(activity)[position];
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id, so ids are stable only while the array is unchanged.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only if it is an ImageView; otherwise a new one is made for
		// the activity.
		ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
		imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
				Gallery.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The URL is built at the screen width with no height, so each image is requested as wide
		// as the screen. The activity's default image shows until it loads.
		activity.imageLoader.loadImage(activity,
				ApiClient.buildImageUrl(activity, AlbumActivity.getImageNames(activity)[position], activity.screenWidth),
				imageView, activity.defaultImage, activity.screenWidth, 0, null, 0);
		return imageView;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Positions start at 0, so the third of five images reads "3/5".
		AlbumActivity.getTitleView(activity).setText((position + 1) + "/" + getCount());
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
