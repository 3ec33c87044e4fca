/*
 * Supplies the rows of a list of ActionItem entries and reuses row views through ItemViewHolder
 * tags. Each row's icon URL is adjusted to the screen density before the activity's image loader
 * fetches it. When appMode is not 26, the last row becomes a fixed options row that opens
 * OptionsClickListener, and every other row gets a ModeItemClickListener. When appMode is 26,
 * every row gets that listener and may show a badge count.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.main;

import java.util.ArrayList;

/**
 * 项目加载器子类
 * 
 */
public final class ItemAdapter extends BaseAdapter {

	Context context;
	final main activity;

	public ItemAdapter(main activity, Context context, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;

		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	private LayoutInflater inflater;

	/**
	 * The list must hold ActionItem objects, because getView casts each element and throws
	 * ClassCastException otherwise.
	 */
	private ArrayList items;

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are simply positions, so an item's id changes whenever the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		int itemcount = this.items.size();
		ActionItem item = (ActionItem) this.items.get(position);
		ItemViewHolder holder;
		// A recycled view is reused only if its tag is an ItemViewHolder. Otherwise a new row is
		// inflated and its child views are cached in a new holder set as its tag.
		if ((convertView != null) && (convertView.getTag() != null)
				&& ((convertView.getTag() instanceof ItemViewHolder))) {

			holder = (ItemViewHolder) convertView.getTag();
		} else {
			holder = new ItemViewHolder(this);

			convertView = inflater.inflate(2130903050, null);

			holder.icon = ((ImageView) convertView.findViewById(2131361831));
			holder.label = ((TextView) convertView.findViewById(2131361832));

			holder.badge = ((TextView) convertView.findViewById(2131361834));

			convertView.setTag(holder);
		}
		// Density is read again for every row. An icon URL containing 32x32 becomes 48x48 at 0.75,
		// 64x64 at 1.0, 96x96 at 1.5 and 128x128 at 2.0. Any other density, such as 3.0, gets
		// 64x64. replace changes every occurrence, and a URL without 32x32 is left as is.
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		String icon = item.iconUrl;
		if (dm.density == 0.75) {
			icon = icon.replace("32x32", "48x48");
		} else if (dm.density == 1.0) {
			icon = icon.replace("32x32", "64x64");
		} else if (dm.density == 1.5) {
			icon = icon.replace("32x32", "96x96");
		} else if (dm.density == 2.0) {
			icon = icon.replace("32x32", "128x128");
		} else {
			icon = icon.replace("32x32", "64x64");
		}
		// The label is set before the branch so that the options row below can overwrite it.
		holder.label.setText(item.title);
		if (MyApplication.appMode != 26) {
			// 常规模式
			if (position != itemcount - 1) {
				activity.imageLoader.loadImage(
						this.context,
						ApiClient.buildImageUrl(this.context, icon, 0, 0), holder.icon, null,
						0, 0, null, 0);
				// The click listener is replaced on every bind, because a recycled row may still
				// carry a listener for another item.
				convertView.setOnClickListener(new ModeItemClickListener(this, item));
			} else// 最后一个的“更多”处理
			{
				holder.icon.setImageResource(2130837619);
				holder.label.setText(this.activity
						.getResources().getString(2131165242));
				convertView.setOnClickListener(new OptionsClickListener(this));
			}
		} else
		{
			activity.imageLoader.loadImage(
					this.context,
					ApiClient.buildImageUrl(this.context, icon, 0, 0), holder.icon, null, 0,
					0, null, 0);
			// The badge shows only for type 250 items, when badges are enabled and the count is
			// positive. Recycled rows need the else branch to hide it again.
			if (main.isBadgeShown(this.activity) && (item.type == 250)
					&& (MyApplication.badgeCount > 0)) {
				holder.badge.setVisibility(View.VISIBLE);

				holder.badge.setText(MyApplication.badgeCount + "");
			} else {
				holder.badge.setVisibility(View.GONE);

			}

			convertView.setOnClickListener(new ModeItemClickListener(this, item));
		}

		return convertView;
	}
}
