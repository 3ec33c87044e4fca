/*
 * Supplies the tab strip above the gallery, one text row per action item from the list given to
 * the constructor. The row whose position equals the gallery's selected index gets the focus
 * colour, and the rest get the normal colour. Each name gets a click listener that selects that
 * action and reloads the gallery.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 大图轮播
 */
public final class GalleryTextAdapter extends BaseAdapter {
	
	final CListGalleryView galleryView;
	private ArrayList items;
	private LayoutInflater inflater;

	public GalleryTextAdapter(CListGalleryView galleryView, ArrayList items) {
		this.galleryView = galleryView;
		this.items = items;
		inflater = (LayoutInflater) CListGalleryView.getActivity(galleryView).getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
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
	public final View getView (int position, View convertView,
			ViewGroup parent) {
		
		ActionItem item = (ActionItem) this.items.get(position);
		TextHolder rowViewHolder;
		
		// A null item returns whatever view was passed in, which may itself be null.
		if (item == null) {
			return convertView;
		}
		
		// Reuse checks only that a tag exists, since this adapter inflates just the one
		// gallery_text_item row type.
		if ( convertView == null || convertView.getTag() == null ) {
			rowViewHolder = new TextHolder(this);
			convertView = inflater.inflate(
					R.layout.gallery_text_item, null);
			rowViewHolder.name = (TextView) convertView
					.findViewById(R.id.txt_name);
			rowViewHolder.stateIcon = (ImageView) convertView.findViewById(R.id.tab_state);
			convertView.setTag(rowViewHolder);
		}
		else {
			rowViewHolder = (TextHolder) convertView.getTag();
		}
		
		// Colour is set on every bind, so a recycled row loses the focus colour once it moves off
		// the selected index.
		if (CListGalleryView.getSelectedIndex(galleryView) == position )
			rowViewHolder.name.setTextColor( galleryView.getResources().getColor(
				R.color.tabfocuscolor));
		else
			rowViewHolder.name.setTextColor( galleryView.getResources().getColor(R.color.tablecolor));
		
		// State 10 shows the down arrow and 11 the up arrow. Other states clear whatever icon the
		// recycled row already had.
		if (item.iconType==10)
			rowViewHolder.stateIcon.setImageResource(R.drawable.headbar_bottomdown);
		else if (item.iconType==11)
			rowViewHolder.stateIcon.setImageResource(R.drawable.headbar_bottomup);
		else
			rowViewHolder.stateIcon.setImageDrawable(null);
		
		rowViewHolder.name.setText(item.title);
		// A fresh listener per bind ties the click to the item now at this position.
		rowViewHolder.name.setOnClickListener(new GalleryTextClickListener(this, item));

		return convertView;
	}
}
