/*
 * Adapts the gallery view's list of image items to the Gallery widget, one ImageView per item at
 * the gallery's image width and height. The list is taken from the gallery view at construction,
 * and GalleryUpdateTask may later replace the images field and call notifyDataSetChanged. Each row
 * loads its picture through the activity's image loader and gets a click listener bound to that
 * item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
	/**
	 * Package-visible so GalleryUpdateTask can point it at the refreshed list.
	 */
	ArrayList images;
	final CListGalleryView galleryView;
	private BaseActivity activity;

	GalleryImageAdapter(CListGalleryView galleryView, BaseActivity activity) {
		this.galleryView = galleryView;
		this.images = CListGalleryView.getImageItems(galleryView);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.images.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.images.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = null;
		ImageItem imageItem;
		// Only new ImageViews get layout params and CENTER scaling; a recycled view keeps the ones
		// it was set up with.
		if (convertView == null) {
			imageView = new ImageView(this.activity);
			if ( this.images.get(position) == null ) {
				return null;
			}
			imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(this.galleryView), CListGalleryView.getImageHeight(this.galleryView)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		}
		else {
			imageView = (ImageView) convertView;
		}
		
		imageItem = (ImageItem) this.images.get(position);
		this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, imageItem.imageUrl, CListGalleryView.getImageWidth(this.galleryView), CListGalleryView.getImageHeight(this.galleryView)), imageView, this.activity.defaultImage, CListGalleryView.getImageWidth(this.galleryView), CListGalleryView.getImageHeight(this.galleryView), null, 0);
		
		imageView.setClickable(true);
		// A new listener is attached on every bind, so a recycled view acts on the item now at
		// this position.
		imageView.setOnClickListener(new GalleryImageClickListener(this, imageItem));
		
		return imageView;
	}

}
