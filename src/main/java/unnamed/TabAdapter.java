/*
 * Turns the header's ActionItem list into tab cells, each showing a title and an icon. The cell at
 * the view's selected tab index gets a distinct title color. A tap on a title goes through
 * TabClickListener, which records that tab and reloads. Cells are inflated once, and their
 * TabViewHolder is kept in the tag for reuse.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class TabAdapter extends BaseAdapter {

    final CListGridImgTxtView view;
    private ArrayList tabs;
    private LayoutInflater inflater;

    public TabAdapter(CListGridImgTxtView view, ArrayList tabs) {
        this.view = view;
        this.tabs = tabs;
        inflater = (LayoutInflater) CListGridImgTxtView.getHostActivity(view)
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return tabs.size();
    }

    public final Object getItem(int position) {
        return tabs.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View convert = convertView;
        ActionItem tab = (ActionItem) tabs.get(position);
        // A null tab returns the recycled view unchanged, or null when there is none.
        if (tab != null) {
            TabViewHolder holder = null;
            // Any tagged recycled view is taken to hold a TabViewHolder.
            if ((convert != null) && (convert.getTag() != null)) {
                holder = (TabViewHolder) convert.getTag();
            } else {
                holder = new TabViewHolder(this);
                convert = inflater.inflate(2130903089, null);
                holder.title = ((TextView) convert.findViewById(2131361877));
                holder.icon = ((ImageView) convert.findViewById(2131362017));
                convert.setTag(holder);
            }
            if (CListGridImgTxtView.getSelectedTabIndex(this.view) == position) {
                holder.title.setTextColor(this.view.getResources().getColor(
                        2131230820));
            } else {
                holder.title.setTextColor(this.view.getResources().getColor(
                        2131230819));
            }

            // Only icon types 10 and 11 set an icon; other types leave whatever icon a recycled
            // cell last showed.
            if (tab.iconType == 10) {
                holder.icon.setImageResource(2130837515);
            } else if (tab.iconType == 11) {
                holder.icon.setImageResource(2130837514);
            }

            holder.title.setText(tab.title);
            // The listener goes on the title, so only taps on the text switch tabs; it is replaced
            // on every bind to carry the current tab.
            holder.title.setOnClickListener(new TabClickListener(this, tab));
        }

        return convert;
    }
}
