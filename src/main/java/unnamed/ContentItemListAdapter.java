/*
 * A BaseAdapter over a list of ContentItem objects that is also the list's item click listener.
 * getView reuses the recycled row when one is given, fills picture, title and description from the
 * item, and hides the picture or the description when its text is empty; onItemClick opens the
 * item's default action.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;

import java.util.ArrayList;

/**
 * Rows of content items, each with its picture, title and description, drawn from the given row
 * layout. Tapping a row opens its item for a result, so that the list can reload when it returns.
 */
public final class ContentItemListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	/**
	 * Replaced by the list's updater when a page arrives, followed by notifyDataSetChanged.
	 */
	public ArrayList items;
	/**
	 * The context passed in must be a BaseActivity; its imageLoader and defaultImage serve every
	 * row's picture.
	 */
	private BaseActivity activity;
	private int rowLayout;

	public ContentItemListAdapter(View owner, Context context, int rowLayout, ArrayList items) {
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
		// Positions serve as ids, so an id changes whenever items is replaced or reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContentItem item = (ContentItem) items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(rowLayout, null);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		TextView description = (TextView) convertView.findViewById(R.id.describe);
		// The same pixel size for 60 dp is passed both to buildImageUrl and to the loader, so the
		// requested and drawn sizes match.
		int size = AppUtils.dpToPx(activity, 60.0f);
		if (!item.imageUrl.equals("")) {
			image.setVisibility(View.VISIBLE);
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imageUrl, size, size), image,
					activity.defaultImage, size, size, null, 0);
		} else {
			image.setVisibility(View.GONE);
		}
		// Title and description are parsed as HTML, so markup in them is rendered rather than
		// shown as text.
		title.setText(Html.fromHtml(item.title));
		description.setText(Html.fromHtml(item.description));
		description.setVisibility(item.description.equals("") ? View.GONE : View.VISIBLE);
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows that are not a ContentItem, or whose item has no actions, do nothing on a tap.
		Object item = parent.getItemAtPosition(position);
		if (item instanceof ContentItem && ((ContentItem) item).defaultAction() != null) {
			ActionLauncher.open(activity, ((ContentItem) item).defaultAction(), null);
		}
	}
}
