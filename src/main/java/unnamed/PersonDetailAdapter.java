package unnamed;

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

/**
 * Binds DetailItem rows. Every view is shown or hidden on each bind because rows are recycled.
 */
public final class PersonDetailAdapter extends BaseAdapter {
	BaseActivity activity;
	private ArrayList items;
	private LayoutInflater inflater;

	public PersonDetailAdapter(PersonDetailPageView personDetailPageView, BaseActivity context, ArrayList itemlist) {
		this.items = itemlist;
		this.activity = context;
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View row, ViewGroup parent) {
		DetailViewHolder localHolder = null;
		DetailItem item = (DetailItem) this.items.get(i);
		// A null item binds nothing and returns the incoming row as it is.
		if (item != null) {
			// Reuse a row only if its tag is this adapter's holder. Anything else is inflated
			// fresh.
			if ((row == null) || (row.getTag() == null) || (!(row.getTag() instanceof DetailViewHolder))) {
				localHolder = new DetailViewHolder(this);
				row = this.inflater.inflate(R.layout.wb_chat_single_item, null);
				localHolder.head = ((ImageView) row.findViewById(R.id.head));
				localHolder.title = ((TextView) row.findViewById(R.id.title));
				localHolder.content = ((TextView) row.findViewById(R.id.content));
				localHolder.image = ((ImageView) row.findViewById(R.id.imgURL));
				localHolder.subBlock = ((RelativeLayout) row.findViewById(R.id.sub_block));
				localHolder.subTitle = ((TextView) row.findViewById(R.id.sub_title));
				localHolder.subContent = ((TextView) row.findViewById(R.id.sub_content));
				localHolder.subImage = ((ImageView) row.findViewById(R.id.sub_imgURL));
				localHolder.time = ((TextView) row.findViewById(R.id.time_content));
				localHolder.downloadCount = ((TextView) row.findViewById(R.id.download_count));
				localHolder.downloadSize = ((TextView) row.findViewById(R.id.download_size));
				row.setTag(localHolder);
			} else {
				localHolder =(DetailViewHolder) row.getTag();
			}

			// Text and image fields must be non-null. An empty string hides the matching view.
			if (!item.headImage.equals("")) {
				localHolder.head.setVisibility(View.VISIBLE);
				// The head image is requested as a 32 dp square, converted to pixels for the sized
				// URL.
				int k = AppUtils.dpToPx(this.activity, 32.0F);
				this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.headImage, k, k),
						localHolder.head, this.activity.defaultImage, k, k, null, 0);
			} else {
				localHolder.head.setVisibility(View.GONE);
			}
			if (!item.title.equals("")) {
				localHolder.title.setVisibility(View.VISIBLE);
				localHolder.title.setText(item.title);
			} else {
				localHolder.title.setVisibility(View.GONE);
			}
			if (!item.content.equals("")) {
				localHolder.content.setVisibility(View.VISIBLE);
				localHolder.content.setText(item.content);
			} else {
				localHolder.content.setVisibility(View.GONE);
			}
			// A main image wins over the sub block. The sub block shows only when there is no
			// image and subItem is set. Both images load as 150 dp squares.
			if (!item.image.url.equals("")) {
				localHolder.image.setVisibility(View.VISIBLE);
				localHolder.subBlock.setVisibility(View.GONE);
				int t = AppUtils.dpToPx(this.activity, 150.0F);
				this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.image.url, t, t),
						localHolder.image, this.activity.defaultImage, t, t, null, 0);
				localHolder.image.setOnClickListener(new ItemImageClickListener(this, item));
			} else if (item.subItem == null) {
				localHolder.subBlock.setVisibility(View.GONE);
				localHolder.image.setVisibility(View.GONE);
			} else {
				localHolder.subBlock.setVisibility(View.VISIBLE);
				localHolder.image.setVisibility(View.GONE);
				if (item.subItem != null) {
					SubItem subItem = item.subItem;
					if (!subItem.title.equals("")) {
						localHolder.subTitle.setVisibility(View.VISIBLE);
						localHolder.subTitle.setText(subItem.title);
					} else {
						localHolder.subTitle.setVisibility(View.GONE);
					}
					if (!subItem.content.equals("")) {
						localHolder.subContent.setVisibility(View.VISIBLE);
						localHolder.subContent.setText(subItem.content);
					} else {
						localHolder.subContent.setVisibility(View.GONE);
					}
					if (!subItem.image.equals("")) {
						localHolder.subImage.setVisibility(View.VISIBLE);
						int t = AppUtils.dpToPx(this.activity, 150.0F);
						this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, subItem.image, t, t),
								localHolder.subImage, this.activity.defaultImage, t, t, null, 0);
						localHolder.subImage.setOnClickListener(new ItemSubImageClickListener(this, subItem));
					} else {
						localHolder.subImage.setVisibility(View.GONE);
					}
					localHolder.downloadCount.setText(this.activity.getString(R.string.weshop_weibo_download) + subItem.downloadCount);
					localHolder.downloadSize.setText(this.activity.getString(R.string.weshop_weibo_size) + subItem.size);
				}
			}
			if (!item.time.equals("")) {
				localHolder.time.setVisibility(View.VISIBLE);
				localHolder.time.setText(item.time);
			} else {
				localHolder.time.setVisibility(View.GONE);
			}

			// Listeners are recreated on each bind so a recycled row acts on its current item.
			row.setOnTouchListener(new ItemTouchListener(this));
			row.setBackgroundColor(row.getResources().getColor(R.color.moblet_item_selector));
			row.setClickable(true);
			row.setOnClickListener(new PersonItemClickListener(this, item));
		}
		return row;
	}
}
