/*
 * Binds detail entries to list rows. A row can show a head image, title, content and time, and
 * then either a main image or a sub block with its own title, content, image and download figures.
 * Rows are reused through a DetailViewHolder kept as the view tag. An empty string hides the
 * matching view, so the fields it tests must not be null. Image taps open ImageViewDialogActivity,
 * and row taps go to PersonItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter {
	BaseActivity activity;
	private ArrayList items;
	private LayoutInflater inflater;

	public PersonDetailAdapter(PersonDetailPageView personDetailPageView, BaseActivity activity, ArrayList items) {
		this.items = items;
		this.activity = activity;
		this.inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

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
		return position;
	}

	@Override
	public final View getView(int position, View row, ViewGroup parent) {
		DetailViewHolder holder = null;
		DetailItem item = (DetailItem) this.items.get(position);
		// For a null entry, the recycled view is returned unchanged, or null if there is none.
		if (item != null) {
			// The instanceof check replaces rows tagged with any other object instead of casting
			// them.
			if ((row == null) || (row.getTag() == null) || (!(row.getTag() instanceof DetailViewHolder))) {
				holder = new DetailViewHolder(this);
				row = this.inflater.inflate(R.layout.wb_chat_single_item, null);
				holder.head = ((ImageView) row.findViewById(R.id.head));
				holder.title = ((TextView) row.findViewById(R.id.title));
				holder.content = ((TextView) row.findViewById(R.id.content));
				holder.image = ((ImageView) row.findViewById(R.id.imgURL));
				holder.subBlock = ((RelativeLayout) row.findViewById(R.id.sub_block));
				holder.subTitle = ((TextView) row.findViewById(R.id.sub_title));
				holder.subContent = ((TextView) row.findViewById(R.id.sub_content));
				holder.subImage = ((ImageView) row.findViewById(R.id.sub_imgURL));
				holder.time = ((TextView) row.findViewById(R.id.time_content));
				holder.downloadCount = ((TextView) row.findViewById(R.id.download_count));
				holder.downloadSize = ((TextView) row.findViewById(R.id.download_size));
				row.setTag(holder);
			} else {
				holder =(DetailViewHolder) row.getTag();
			}

			// Each field is shown or hidden on every bind, because a reused row keeps the
			// visibility its previous item left.
			if (!item.headImage.equals("")) {
				holder.head.setVisibility(View.VISIBLE);
				// Head images are asked for as 32 dp squares converted to pixels, in both the URL
				// and the loader; the main and sub images below use 150 dp.
				int size = AppUtils.dpToPx(this.activity, 32.0F);
				this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.headImage, size, size),
						holder.head, this.activity.defaultImage, size, size, null, 0);
			} else {
				holder.head.setVisibility(View.GONE);
			}
			if (!item.title.equals("")) {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(item.title);
			} else {
				holder.title.setVisibility(View.GONE);
			}
			if (!item.content.equals("")) {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(item.content);
			} else {
				holder.content.setVisibility(View.GONE);
			}
			// A main image takes priority: when one is set, the sub block is hidden even if the
			// item also has a sub item.
			if (!item.image.url.equals("")) {
				holder.image.setVisibility(View.VISIBLE);
				holder.subBlock.setVisibility(View.GONE);
				int size = AppUtils.dpToPx(this.activity, 150.0F);
				this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.image.url, size, size),
						holder.image, this.activity.defaultImage, size, size, null, 0);
				// The listener is rebuilt on each bind, so a reused image view opens the current
				// item's image.
				holder.image.setOnClickListener(new ItemImageClickListener(this, item));
			} else if (item.subItem == null) {
				holder.subBlock.setVisibility(View.GONE);
				holder.image.setVisibility(View.GONE);
			} else {
				holder.subBlock.setVisibility(View.VISIBLE);
				holder.image.setVisibility(View.GONE);
				// Always true here, since the branch above already handled a null sub item.
				if (item.subItem != null) {
					SubItem subItem = item.subItem;
					if (!subItem.title.equals("")) {
						holder.subTitle.setVisibility(View.VISIBLE);
						holder.subTitle.setText(subItem.title);
					} else {
						holder.subTitle.setVisibility(View.GONE);
					}
					if (!subItem.content.equals("")) {
						holder.subContent.setVisibility(View.VISIBLE);
						holder.subContent.setText(subItem.content);
					} else {
						holder.subContent.setVisibility(View.GONE);
					}
					if (!subItem.image.equals("")) {
						holder.subImage.setVisibility(View.VISIBLE);
						int size = AppUtils.dpToPx(this.activity, 150.0F);
						this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, subItem.image, size, size),
								holder.subImage, this.activity.defaultImage, size, size, null, 0);
						holder.subImage.setOnClickListener(new ItemSubImageClickListener(this, subItem));
					} else {
						holder.subImage.setVisibility(View.GONE);
					}
					// Download count and size are always written after their label strings, with
					// no empty check.
					holder.downloadCount.setText(this.activity.getString(R.string.weshop_weibo_download) + subItem.downloadCount);
					holder.downloadSize.setText(this.activity.getString(R.string.weshop_weibo_size) + subItem.size);
				}
			}
			if (!item.time.equals("")) {
				holder.time.setVisibility(View.VISIBLE);
				holder.time.setText(item.time);
			} else {
				holder.time.setVisibility(View.GONE);
			}

			// Touch, background and click handling are set on every bind, replacing whatever the
			// reused row had.
			row.setOnTouchListener(new ItemTouchListener(this));
			row.setBackgroundColor(row.getResources().getColor(R.color.moblet_item_selector));
			row.setClickable(true);
			row.setOnClickListener(new PersonItemClickListener(this, item));
		}
		return row;
	}
}
