/*
 * Adapts MListView's item list to rows of the slashdot_list_item layout. The count, item and id
 * methods read the items field directly, and getItemView binds each ItemInfo to a recycled
 * ListViewHolder. Each row gets a ListItemClickListener that holds this adapter and the item.
 * Icons load through the activity's image loader at a square size taken from AppUtils.dpToPx.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.MListView;

import java.util.List;

/**
 * Binds ItemInfo rows showing only icon, title and time; the other fields are always hidden.
 */
public final class MListAdapter extends
		BaseListAdapter {
	/**
	 * The owning list view, which is passed into each new ListViewHolder.
	 */
	final MListView listView;
	/**
	 * Keeps its own list reference; swapping data must go through the items field.
	 */
	public MListAdapter(MListView listView, BaseActivity activity,
			AdapterCallback adapterCallback, List items) {
		super(activity, adapterCallback, items);
		this.listView = listView;
		// The activity and the inflater are this class's private copies, which getItemView uses to
		// inflate rows and to load icons.
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	@Override
	public int getCount() {
		// Reads the items field, so a list put there is what the list view counts.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as the id, so the id follows the row, not the item.
		return position;
	}

	private LayoutInflater inflater;
	private BaseActivity activity;
	/**
	 * Replaced by ListUpdateTask when a new first page arrives, followed by notifyDataSetChanged.
	 */
	List items;

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		// The cast throws ClassCastException if the list holds anything other than ItemInfo.
		final ItemInfo item = (ItemInfo) items.get(position);
		ListViewHolder holder;
		// Inflates and looks up children only for a new row; recycled rows reuse the holder stored
		// as tag.
		if (convertView == null) {
			holder = new ListViewHolder(listView);
			// Inflated with a null parent, so the layout params of the root in the XML are not
			// applied.
			convertView = inflater.inflate(R.layout.slashdot_list_item, null);

			// Each holder field matches one view id; author, extra, badge and tag are looked up
			// only so they can be hidden on every bind.
			holder.icon = (ImageView) convertView
					.findViewById(R.id.slashdot_list_item_icon);
			holder.title = (TextView) convertView
					.findViewById(R.id.slashdot_list_item_title);
			holder.author = (TextView) convertView
					.findViewById(R.id.slashdot_list_item_author);
			holder.time = (TextView) convertView
					.findViewById(R.id.slashdot_list_item_time);
			holder.extra = (TextView) convertView
					.findViewById(R.id.slashdot_list_item_comment_count);
			holder.badge = (ImageView) convertView
					.findViewById(R.id.slashdot_list_item_badge);
			holder.tag = (TextView) convertView
					.findViewById(R.id.slashdot_list_item_tag);
			convertView.setTag(holder);
		} else {
			holder = (ListViewHolder) convertView.getTag();
		}
		// Each item needs at least one images entry and a non-null title. An empty string hides
		// the icon; a missing entry throws.
		if (!((String) item.images.get(0)).equals("")) {
			holder.icon.setVisibility(View.VISIBLE);
			// The same pixel size is used for width and height, so a square 95 dp thumbnail is
			// requested.
			int px = AppUtils.dpToPx(activity, 95.0f);
			String iconUrl = ApiClient.buildImageUrl(activity, (String) item.images
					.get(0), px, px);
			activity.imageLoader.loadImage(activity, iconUrl, holder.icon, activity.defaultImage, px,
					px, null, 0);
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		// The title is parsed as HTML, so markup in it is rendered, not shown literally.
		if (!item.title.equals("")) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(Html.fromHtml(item.title));
		} else {
			holder.title.setVisibility(View.GONE);
		}
		if (item.date != null) {
			holder.time.setVisibility(View.VISIBLE);
			holder.time.setText(item.date.format());
		} else {
			holder.time.setVisibility(View.GONE);
		}
		// Every field is set on each bind because a recycled row still carries the previous item's
		// visibility.
		holder.author.setVisibility(View.GONE);
		holder.extra.setVisibility(View.GONE);
		holder.badge.setVisibility(View.GONE);
		holder.tag.setVisibility(View.GONE);
		// A new listener per bind ties the click to this row's current item.
		convertView.setOnClickListener(new ListItemClickListener(this, item));
		// The returned view carries the holder as its tag, which the next bind of a recycled row
		// depends on.
		return convertView;
	}

}
