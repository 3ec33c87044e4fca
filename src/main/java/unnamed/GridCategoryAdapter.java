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

/**
 * Grid adapter for category items. Each cell shows a thumbnail, and tapping it loads that category
 * from page 1.
 */
public final class GridCategoryAdapter extends BaseAdapter {
	private BaseActivity activity;
	final CListGridView gridView;
	ArrayList items;

	GridCategoryAdapter(CListGridView gridView,
			BaseActivity paramBaseActivity) {
		this.gridView = gridView;
		this.items = CListGridView.getImageItems(gridView);
		this.activity = paramBaseActivity;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		MyGridImageView localMyGridImageView;
		if (paramView == null) {
			// The null check only applies when no view is reused. A reused view skips it.
			ImageItem localImageItem1 = (ImageItem) items.get(paramInt);
			if (localImageItem1 == null)
				return null;
			localMyGridImageView = new MyGridImageView(
					this.activity, true);
			localMyGridImageView
					.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView),
							CListGridView.getCellSize(gridView)));
			localMyGridImageView.setAdjustViewBounds(false);
			// CENTER draws the thumbnail unscaled within the square cell.
			localMyGridImageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			localMyGridImageView = (MyGridImageView) paramView;
		}
		final ImageItem localImageItem2 = (ImageItem) items.get(paramInt);
		// Only the width is given to the thumbnail URL; the height passed to the loader is 0.
		this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity,	localImageItem2.imageUrl, CListGridView.getCellSize(gridView)), localMyGridImageView,
				this.activity.defaultImage,
				CListGridView.getCellSize(gridView), 0, null,	0);
		localMyGridImageView.setClickable(true);
		// The listener is reset on each bind, so a reused cell opens its current category.
		localMyGridImageView.setOnClickListener(new CategoryClickListener(this, localImageItem2));
		return localMyGridImageView;
	}

}
