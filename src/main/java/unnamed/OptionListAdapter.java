/*
 * Adapter for the options menu of OptionListActivity. Each OptionItem becomes a row showing its
 * text, an icon chosen by position and a click listener chosen by the item's type. Icons are
 * looked up by resource name through AppUtils.getDrawableId, and the numbering skips one slot when
 * the activity's hideAccount flag is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.OptionListActivity;
import cn.ralrotra.client3198490.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
	final OptionListActivity activity;
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;

    public OptionListAdapter(OptionListActivity activity, Context context,
			ArrayList list) {
    	this.activity = activity;
		this.items = list;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}
	
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The item's type, not its position, is used as the row id.
	 */
	public final long getItemId(int position) {
		return ((OptionItem) this.items.get(position)).type;
	}
	
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		final OptionItem item = (OptionItem) items.get(position);
		final OptionViewHolder holder;
		
		// A null entry returns convertView as it was passed in, without binding anything.
		if (item == null) {
			return convertView;
		}
		
		// Any tagged view is reused as an OptionViewHolder; this adapter inflates only
		// option_list_item, so every tag it sets is that holder.
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new OptionViewHolder(this);
			convertView = this.inflater.inflate(R.layout.option_list_item, null);
			holder.label = ((TextView) convertView.findViewById(R.id.optionTextView));
			holder.icon = ((ImageView) convertView.findViewById(R.id.OptionImg));
			convertView.setTag(holder);
		}else
			holder = (OptionViewHolder) convertView.getTag();
		
		holder.label.setText(item.text);
		
		// With hideAccount set, position 0 keeps icon_menu0 and positions 1 to 5 shift up by one,
		// so position 1 shows icon_menu2 and icon_menu1 is never used.
		if (activity.hideAccount) {
			
			String fileName;
			
			switch (position) {
			case 0:
				fileName = "icon_menu"+position;
				holder.icon.setImageResource(AppUtils.getDrawableId(this.activity,
						fileName));
				break;
			case 1:
				fileName = "icon_menu"+(position+1);
				holder.icon.setImageResource(AppUtils.getDrawableId(this.activity,
						fileName));
				break;
			case 2:
				fileName = "icon_menu"+(position+1);
				holder.icon.setImageResource(AppUtils.getDrawableId(this.activity,
						fileName));
				break;
			case 3:
				fileName = "icon_menu"+(position+1);
				holder.icon.setImageResource(AppUtils.getDrawableId(this.activity,
						fileName));
				break;
			case 4:
				fileName = "icon_menu"+(position+1);
				holder.icon.setImageResource(AppUtils.getDrawableId(this.activity,
						fileName));
				break;
			case 5:
				fileName = "icon_menu"+(position+1);
				holder.icon.setImageResource(AppUtils.getDrawableId(this.activity,
						fileName));
				break;
			default:
				break;

			}
		} else {
			// Without hideAccount the icon name is icon_menu followed by the position, so position
			// 3 uses icon_menu3.
			String fileName = "icon_menu"+position;
			holder.icon.setImageResource(AppUtils.getDrawableId(this.activity,
					fileName));
		}
		
		// Types 1 to 7 each map to a fixed handler class that receives this adapter; other types
		// attach no new click listener.
		switch (item.type) {
		default:
			break;
		case 1:
			convertView.setOnClickListener(new OpenSettingsClickListener(this));
			break;
		case 2:
			convertView.setOnClickListener(new OptionUserInfoClickListener(this));
			break;
		case 3:
			convertView.setOnClickListener(new OptionUpdateClickListener(this));
			break;
		case 4:
			convertView.setOnClickListener(new OptionAboutClickListener(this));
			break;
		case 5:
			convertView.setOnClickListener(new OptionAccountClickListener(this));
			break;
		case 6:
			convertView.setOnClickListener(new OptionExitClickListener(this));
			break;
		case 7:
			convertView.setOnClickListener(new OptionLogoutClickListener(this));
			break;
		}
		
		// The touch listener carries the position, so it is replaced on every bind to match the
		// current row.
		convertView.setOnTouchListener(new OptionTouchListener(this, position));
		
		activity.optionListView.setBackgroundResource(R.drawable.channelstagebar_item_bg);
		
		return convertView;
	}
}
