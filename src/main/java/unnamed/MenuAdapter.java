/*
 * Adapter for the menu bar's rows, each an ActionItem. getView recycles rows through a
 * MenuItemViewHolder kept in the row's tag, then fills the icon and label and attaches a click
 * listener chosen by the item's type. Types 100, 101, 102 and 105 get fixed icons, labels and
 * listeners. Any other type picks a built-in icon from its ids and title, falls back to its icon
 * URL, and gets a MenuDefaultClickListener. HomeClickListener and MenuActionClickListener read the
 * menuBar and activity fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
    
	final BaseMenuBar menuBar;
	private LayoutInflater inflater;
    Activity activity;
    String title;
    /**
     * Raw list: getView casts each element to ActionItem, and a null element skips binding and
     * returns the given row as is.
     */
    private ArrayList items;
        
    public MenuAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String title) {
        
    	this.menuBar = menuBar;
    	this.activity = activity;
        this.items = items;
        this.title = title;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Positions serve as ids, so an id follows the position, not the item.
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
    	
    	ActionItem item = (ActionItem) this.items.get(position);
        if (item != null) {
        	
        	MenuItemViewHolder holder;
        	
        	// A recycled row is reused only when its tag is a MenuItemViewHolder. Otherwise a
        	// fresh row is inflated and its holder stored as the tag.
        	if (convertView != null &&
        			convertView.getTag() != null &&
        			convertView.getTag() instanceof MenuItemViewHolder) {
        		holder = (MenuItemViewHolder) convertView.getTag(); 
        	}
        	
        	else {
        		
        		holder = new MenuItemViewHolder(this);
        		convertView = inflater.inflate(2130903111, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.menu_item_icon);
                holder.label = (TextView) convertView.findViewById(R.id.menu_item_label);
                convertView.setTag(holder);
        	}
        	
        	// The listener is set on every bind, not only on inflate, so a recycled row never
        	// keeps the previous item's click action.
        	switch (item.type) {
            	
        		case 100:
        			
        			holder.icon.setBackgroundResource(2130837617);
        			holder.label.setText(this.menuBar.getResources().getString(2131165266));
        			convertView.setOnClickListener(new HomeClickListener(this));        			
        			break;
                 
        		case 101:
        			
        			holder.icon.setBackgroundResource(2130837619);
        			holder.label.setText(this.menuBar.getResources().getString(2131165242));
        			convertView.setOnClickListener(new MenuOptionsClickListener(this));
        			break;
                
            	case 102:
            		
            		holder.icon.setBackgroundResource(2130837622);
            		holder.label.setText(this.menuBar.getResources().getString(2131165241));
            		convertView.setOnClickListener(new MenuActionClickListener(this));
                    break;
                	
            	case 105:
            		
            		holder.icon.setBackgroundResource(2130837625);
            		holder.label.setText(this.menuBar.getResources().getString(2131165342));
            		convertView.setOnClickListener(new MenuExitClickListener(this));
            		break;
            	
            	default:
                    
            		// Picks a built-in icon from the action id and the item's text
            		int id = 0;
            		
            		try {
            		
            			Context context = this.activity;
            			
            			int kind = item.zid;
            			int code = item.actionId;
            			String text = item.title;
            		
            			// Checks run in order and the first match wins. An actionId of 401 or 800
            			// takes its icon whatever the title. An actionId of 500 tries several
            			// title substrings before the final 500 check. Any exception in these
            			// checks leaves id at 0.
            			if (code == 401) 
            				id = 2130837612;
            			else if (kind == 5 && code == 1 && text.indexOf(context.getString(2131165239)) != -1) 
            				id = 2130837601;
            			else if (code == 500 && text.indexOf(context.getString(2131165324)) != -1) 
            				id = 2130837630;
            			else if (code == 500 && text.indexOf(context.getString(2131165240)) != -1) 
            				id = 2130837615;
            			else if (code == 800) 
            				id = 2130837613;
            			else if (code == 500 && text.indexOf(context.getString(2131165325)) != -1) 
            				id = 2130837624;
            			else if (code == 500 && text.indexOf(context.getString(2131165227)) != -1) 
            				id = 2130837623;
            			else if (code == 500 && text.indexOf(context.getString(2131165230)) != -1) 
            				id = 2130837616;
            			else if (text.indexOf(context.getString(2131165231)) != -1 || text.indexOf(context.getString(2131165232)) != -1) 
            				id = 2130837610;
            			else if (text.indexOf(context.getString(2131165233)) != -1) 
            				id = 2130837620;
            			else if (text.indexOf(context.getString(2131165234)) != -1) 
            				id = 2130837632;
            			else if (text.indexOf(context.getString(2131165235)) != -1) 
            				id = 2130837631;
            			else if (code == 500) 
            				id = 2130837634;
            		}
            			
            		catch (Exception e) {
            			
            		}
            		
            		// A built-in icon wins over the item's URL, which is loaded only when no icon
            		// matched and the URL is non-empty.
            		if (id != 0) {
            			holder.icon.setBackgroundResource(id);
            		}
            		else if (!item.iconUrl.equals("")) {
            			// The size token is rewritten on the item itself, so "a/32x32/b.png"
            			// becomes "a/64x64/b.png" and stays so for later binds; the image is
            			// requested at 128 by 128.
            			item.iconUrl = item.iconUrl.replace("32x32", "64x64");
            			BaseMenuBar.getImageLoader(this.menuBar).loadImage(activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
            		}
            		// With an empty text the label is cleared, so a recycled row drops its
            		// previous label.
            		if (!item.title.equals("")) {
            			holder.label.setText(item.title);
            		} else {
            			holder.label.setText("");
            		}
            		// The default listener receives this row's item.
            		convertView.setOnClickListener(new MenuDefaultClickListener(this, item));
            		break;
        	} 
        }
        return convertView;
    }
}
