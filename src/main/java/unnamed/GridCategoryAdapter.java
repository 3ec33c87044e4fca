/*
 * Shows the grid's ImageItem list as square image cells sized to the grid's cell size. Images are
 * loaded through the activity's image loader, and each cell gets a CategoryClickListener. The
 * adapter starts with the grid's image list. GridRefreshTask later replaces items and calls
 * notifyDataSetChanged when further pages arrive.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.component.MyGridImageView;
import cn.ralrotra.client3198490.view.CListGridView;

import java.util.ArrayList;

public final class GridCategoryAdapter extends BaseAdapter {
	private BaseActivity activity;
	final CListGridView gridView;
	/**
	 * Package-visible so GridRefreshTask can point it at the grown image list.
	 */
	ArrayList items;

	GridCategoryAdapter(CListGridView gridView,
			BaseActivity activity) {
		this.gridView = gridView;
		this.items = CListGridView.getImageItems(gridView);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		MyGridImageView imageView;
		// Only newly created views are sized and configured. A recycled view keeps the settings it
		// was given when first built.
		if (convertView == null) {
			ImageItem item = (ImageItem) items.get(position);
			// A null entry with no view to reuse yields null instead of a cell.
			if (item == null)
				return null;
			imageView = new MyGridImageView(
					this.activity, true);
			imageView
					.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView),
							CListGridView.getCellSize(gridView)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		// The item is read and its image loaded on every call, including for recycled views, so a
		// reused cell shows its new position's image.
		final ImageItem image = (ImageItem) items.get(position);
		// The cell size goes once to the URL builder and once to the loader. GridImageAdapter
		// passes it twice to each.
		this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity,	image.imageUrl, CListGridView.getCellSize(gridView)), imageView,
				this.activity.defaultImage,
				CListGridView.getCellSize(gridView), 0, null,	0);
		imageView.setClickable(true);
		imageView.setOnClickListener(new CategoryClickListener(this, image));
		return imageView;
	}

}
