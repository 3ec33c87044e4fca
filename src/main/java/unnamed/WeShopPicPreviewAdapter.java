/*
 * Shows the evaluation page's picked photos in a grid. Every cell except the last shows an
 * AlbumItem thumbnail loaded by id, fully opaque only at status 100. The last cell is a fixed add
 * button that opens WeShopEvaluationPicClickListener. The list object is shared with the page, so
 * changes to it take effect after notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopEvaluationView;

/**
 * The evaluation's picked photos, faded until uploaded; the last cell opens the albums again.
 */
public final class WeShopPicPreviewAdapter extends BaseAdapter {
	private final WeShopEvaluationView pageView;
	private final ArrayList pics;

	public WeShopPicPreviewAdapter(WeShopEvaluationView pageView, ArrayList pics) {
		this.pageView = pageView;
		this.pics = pics;
	}

	@Override
	public final int getCount() {
		return pics.size();
	}

	@Override
	public final Object getItem(int position) {
		return pics.get(position);
	}

	public final AlbumItem getPicItem(int position) {
		// Casts because the list is raw; getView reads only the cells before the last one through
		// here.
		return (AlbumItem) pics.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BaseActivity activity = WeShopEvaluationView.getActivity(pageView);
		if (convertView == null) {
			// A row is inflated only when no recycled view is given. Because cells are reused,
			// both branches reset alpha, scale type and the click listener.
			convertView = LayoutInflater.from(activity).inflate(R.layout.image_grid_item_del, null);
		}
		ImageView thumb = (ImageView) convertView.findViewById(R.id.thumb);
		// The last position is always the add cell, whatever the list holds there. With 4 entries,
		// positions 0 to 2 are photos and 3 is the button.
		if (position == pics.size() - 1) {
			thumb.setAlpha(1f);
			thumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			thumb.setImageResource(R.drawable.img_e6);
			convertView.setOnClickListener(new WeShopEvaluationPicClickListener(pageView));
		} else {
			AlbumItem item = getPicItem(position);
			// 100 is the status WeShopPicUploadTask sets after a stored upload; any other value
			// shows at half opacity.
			thumb.setAlpha(item.status == 100 ? 1f : 0.5f);
			thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
			activity.imageLoader.loadImage(activity, item.id, thumb, null, 0, 0, null, 5);
			// Cleared so that a recycled add cell does not keep opening the albums.
			convertView.setOnClickListener(null);
		}
		return convertView;
	}
}
