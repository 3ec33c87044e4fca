package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.component.MyGridImageView;
import cn.ralrotra.client3198490.view.CListGridView;

import java.util.ArrayList;

/**
 * Grid adapter for content items: square cells of the grid's cell size, each showing the item's
 * image.
 */
public final class GridImageAdapter extends BaseAdapter {
	private CListGridView gridView;
	ArrayList items;
	BaseActivity activity;

	GridImageAdapter(CListGridView paramCListMapView,
			BaseActivity paramBaseActivity) {
		this.gridView = paramCListMapView;
		this.items = CListGridView.getContentItems(paramCListMapView);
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
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		// The item is read before the null check. A null item returns null only when no view is
		// being reused.
		final ContentItem localContentItem = (ContentItem) items.get(paramInt);
		MyGridImageView localMyGridImageView;
		if (paramView == null) {
			if (localContentItem == null) {
				return null;
			}
			localMyGridImageView = new MyGridImageView(this.activity, true);
			// Cells are square, with both sides set to getCellSize.
			localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
			localMyGridImageView.setAdjustViewBounds(false);
		} else {
			localMyGridImageView = (MyGridImageView) paramView;
		}
		// The image is requested and displayed at cell size in both dimensions.
		this.activity.imageLoader.loadImage(this.activity,
				ApiClient.buildImageUrl(this.activity, localContentItem.imageUrl,
						CListGridView.getCellSize(gridView),
						CListGridView.getCellSize(gridView)),
				localMyGridImageView, this.activity.defaultImage,
				CListGridView.getCellSize(gridView),
				CListGridView.getCellSize(gridView), null, 0);
		localMyGridImageView.setClickable(true);
		// The listener is replaced on every bind, because reused views must act on their current
		// item.
		localMyGridImageView.setOnClickListener(new GridImageClickListener(this, localContentItem));
		return localMyGridImageView;
	}
}
