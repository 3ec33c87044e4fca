/*
 * Binds the gallery view's content items to rows of two kinds. Items whose extra has type 1 are
 * drawn as goods, with image, title, price and struck-through original price from the gallery_item
 * layout. Every other item, including one with no extra, is drawn from gallery_view_row with
 * image, title and description. Each kind keeps its own holder class in the view tag, and a
 * recycled view is reused only when its tag is the matching holder. GalleryUpdateTask may swap the
 * items list and notify the adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryPagerAdapter extends BaseAdapter {
	/**
	 * Package-visible so GalleryUpdateTask can replace it before calling notifyDataSetChanged.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	private CListGalleryView galleryView;
	private BaseActivity activity;
	
	GalleryPagerAdapter(CListGalleryView galleryView, BaseActivity activity) {
		this.galleryView = galleryView;
		this.items = CListGalleryView.getContentItems(galleryView);
		this.activity = activity;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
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
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		
		ContentItem contentItem = (ContentItem) this.items.get(position);
		// Stays false for any extra type other than 1, which sends the item to the plain image row
		// below.
		boolean handled = false;
		
		if (contentItem.extra!=null && contentItem.extra.type!=0 ) { // 浏览类型的Item
			switch (contentItem.extra.type) {
			case 1:
			{
				GalleryItemHolder rowViewHolder;
				// The instanceof check keeps a plain-image row from being reused as a goods row,
				// since both kinds come from this adapter.
				if( convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof GalleryItemHolder)  ) {
					rowViewHolder = new GalleryItemHolder(this);
					convertView = inflater .inflate(R.layout.gallery_item, null);
					rowViewHolder.image = (ImageView) convertView.findViewById(R.id.image);
					rowViewHolder.title = (TextView) convertView.findViewById(R.id.subtitle);
					rowViewHolder.price = (TextView) convertView.findViewById(R.id.discountprice);
					rowViewHolder.originPrice = (TextView) convertView.findViewById(R.id.originprice);
					// The title takes three fifths of the screen width; on a 1080-pixel screen
					// that is 648.
					rowViewHolder.title.getLayoutParams().width = activity.screenWidth*3/5;

					convertView.setTag(rowViewHolder);
				}
				else {
					rowViewHolder = (GalleryItemHolder) convertView.getTag();
				}
				
				// An empty field hides its view rather than leaving it blank. Because views are
				// recycled, each visible branch must set VISIBLE again.
				if ( !contentItem.extra.goods.imageUrl.equals("") ) {
					rowViewHolder.image.setVisibility(View.VISIBLE);
						
					// The image is sized square at the gallery's image width, and a height of 0 is
					// passed to the URL builder and the loader.
					rowViewHolder.image.getLayoutParams().width = CListGalleryView.getImageWidth(galleryView);
					rowViewHolder.image.getLayoutParams().height = CListGalleryView.getImageWidth(galleryView);
					activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, contentItem.extra.goods.imageUrl, CListGalleryView.getImageWidth(galleryView), 0) , rowViewHolder.image, activity.defaultImage, CListGalleryView.getImageWidth(galleryView), 0, null, 0);
				}
				else {
					rowViewHolder.image.setVisibility(View.GONE);
				}
				
				if ( !contentItem.extra.goods.title.equals("") ) {
					rowViewHolder.title.setVisibility(View.VISIBLE);
					rowViewHolder.title.setText(Html.fromHtml(contentItem.extra.goods.title));
				}
				else {
					rowViewHolder.title.setVisibility(View.GONE);
				}
				
				if ( !contentItem.extra.goods.price.equals("") ) {
					rowViewHolder.price.setVisibility(View.VISIBLE);
					// The pricemode string resource picks the format. Mode 0 shows the raw price
					// after the item_price5 prefix, mode 2 formats it and appends the yen sign,
					// and any other value formats it after the prefix.
					if (activity.getString(R.string.pricemode).equals("0") ) {
						rowViewHolder.price.setText(activity.getString(R.string.item_price5)+contentItem.extra.goods.price);
					}
					else if (activity.getString(R.string.pricemode).equals("2") ) {
						String priceStr = AppUtils.formatPrice(contentItem.extra.goods.price);
						rowViewHolder.price.setText(priceStr+"円");	
					}
					else {
						String priceStr = AppUtils.formatPrice(contentItem.extra.goods.price);
						rowViewHolder.price.setText(activity.getString(R.string.item_price5)+priceStr);
					}
				}
				else {
					rowViewHolder.price.setVisibility(View.GONE);
				}
				
				// An original price of "0" or empty hides the line; otherwise it is shown raw, not
				// formatted, with strike-through.
				if ( !contentItem.extra.goods.originPrice.equals("0") && !contentItem.extra.goods.originPrice.equals("") ) {
					rowViewHolder.originPrice.setVisibility(View.VISIBLE);
					rowViewHolder.originPrice.setText(activity.getString(R.string.item_price5)+contentItem.extra.goods.originPrice);
					rowViewHolder.originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
				}
				else {
					rowViewHolder.originPrice.setVisibility(View.GONE);
				}				
				
				handled = true;
				break;
			}
			default:
				break;
			}
		}
		if ( !handled ) {
			ApiClient.log("大图轮播列表 view new");
			GalleryImageHolder rowViewHolder;
			// Same reuse rule as the goods row, keyed on GalleryImageHolder.
			if( convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof GalleryImageHolder)  ) {
				rowViewHolder = new GalleryImageHolder(this);
				convertView = inflater .inflate(R.layout.gallery_view_row, null);
				rowViewHolder.image = (ImageView) convertView.findViewById(R.id.image);
				// Minimum width and height both use the image width, so the image is at least
				// square at that size.
				rowViewHolder.image.setMinimumHeight(CListGalleryView.getImageWidth(galleryView));
				rowViewHolder.image.setMinimumWidth(CListGalleryView.getImageWidth(galleryView));
				rowViewHolder.title = (TextView) convertView.findViewById(R.id.title);
				rowViewHolder.description = (TextView) convertView.findViewById(R.id.describe);
				convertView.setTag(rowViewHolder);
			}
			else {
				rowViewHolder = (GalleryImageHolder) convertView.getTag();
			}
	
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, contentItem.imageUrl, CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView)), rowViewHolder.image, activity.defaultImage, CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView), null, 0);
			
			// Title and description are rendered as HTML and hidden when empty.
			if ( contentItem.title.equals("") ) {
				rowViewHolder.title.setVisibility(View.GONE);
			}
			else {
				rowViewHolder.title.setVisibility(View.VISIBLE);
				rowViewHolder.title.setText(Html.fromHtml(contentItem.title));
			}
			
			if ( contentItem.description.equals("") ) {
				rowViewHolder.description.setVisibility(View.GONE);
			}
			else {
				rowViewHolder.description.setVisibility(View.VISIBLE);
				rowViewHolder.description.setText(Html.fromHtml(contentItem.description));
			}
		}
		
		return convertView;
	}
}
