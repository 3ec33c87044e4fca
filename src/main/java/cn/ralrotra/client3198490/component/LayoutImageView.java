/*
 * Fills a horizontal row with one fixed-size, center-cropped image view per picture, and asks the
 * activity's image loader to load each picture at that size.
 */
package cn.ralrotra.client3198490.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3198490.BaseActivity;

import java.util.List;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.PictureItem;

/**
 * A row of small pictures (those of a post, a dynamic or a comment), each 60dp square.
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the pictures of the list of PictureItem, in place of those shown before. */
	public void setImageResource(BaseActivity activity, List images) {
		// Clearing first makes each call replace the row, so calling it again on a reused view
		// does not pile up pictures.
		removeAllViews();
		int size = AppUtils.dpToPx(activity, 60);
		int margin = AppUtils.dpToPx(activity, 4);
		for (int i = 0; i < images.size(); i++) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LayoutParams params = new LayoutParams(size, size);
			params.rightMargin = margin;
			addView(image, params);
			// Every element must be a PictureItem or the cast throws; the URL and the loader both
			// get the cell's pixel size, so the picture fits the square cell.
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, ((PictureItem) images.get(i)).url, size, size),
					image, size, size, null, 0);
		}
	}
}
