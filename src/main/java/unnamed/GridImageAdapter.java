/*
 * Shows the grid's ContentItem list as square image cells sized to the grid's cell size, each with
 * a GridImageClickListener for its item. It starts with the grid's content list. GridRefreshTask
 * swaps items and calls notifyDataSetChanged for later pages.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.component.MyGridImageView;
import cn.ralrotra.client3198490.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
	private CListGridView gridView;
	/**
	 * items and activity are package-visible, and GridRefreshTask replaces items directly.
	 */
	ArrayList items;
	BaseActivity activity;

	GridImageAdapter(CListGridView gridView,
			BaseActivity activity) {
		this.gridView = gridView;
		this.items = CListGridView.getContentItems(gridView);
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
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The entry is read before the reuse check, but a null entry returns null only when no
		// view is being reused.
		final ContentItem item = (ContentItem) items.get(position);
		MyGridImageView imageView;
		// Only new views get layout params and adjustViewBounds(false). Unlike
		// GridCategoryAdapter, no scale type is set.
		if (convertView == null) {
			if (item == null) {
				return null;
			}
			imageView = new MyGridImageView(this.activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		// The cell size is passed as both width and height to the URL builder and to the loader,
		// so the image is requested and shown square.
		this.activity.imageLoader.loadImage(this.activity,
				ApiClient.buildImageUrl(this.activity, item.imageUrl,
						CListGridView.getCellSize(gridView),
						CListGridView.getCellSize(gridView)),
				imageView, this.activity.defaultImage,
				CListGridView.getCellSize(gridView),
				CListGridView.getCellSize(gridView), null, 0);
		imageView.setClickable(true);
		imageView.setOnClickListener(new GridImageClickListener(this, item));
		return imageView;
	}
}
