/*
 * Shows each ImageItem as a full-width picture. getView reuses or inflates the row layout, hides
 * its title and describe views, and asks the activity's ImageLoader for the image sized to the
 * screen width. The context must be a BaseActivity, and the row layout must contain the image,
 * title and describe ids.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;

import java.util.ArrayList;

/**
 * Rows of image items, each a picture as wide as the list, drawn from the given row layout.
 */
public final class ImageItemListAdapter extends BaseAdapter {
	/**
	 * Replaced by the list's updater when a page arrives, followed by notifyDataSetChanged.
	 */
	ArrayList items;
	private BaseActivity activity;
	private int rowLayout;

	public ImageItemListAdapter(View owner, Context context, int rowLayout, ArrayList items) {
		this.activity = (BaseActivity) context;
		this.rowLayout = rowLayout;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Items must be ImageItem objects, or this cast fails.
		ImageItem item = (ImageItem) items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(rowLayout, null);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		convertView.findViewById(R.id.title).setVisibility(View.GONE);
		convertView.findViewById(R.id.describe).setVisibility(View.GONE);
		// Height 0 keeps the picture's proportions: a 600x400 image at width 1080 becomes
		// 1080x720, and the URL is built for the same width.
		int width = activity.screenWidth;
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imageUrl, width), image,
				activity.defaultImage, width, 0, null, 0);
		return convertView;
	}
}
