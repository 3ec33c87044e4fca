/*
 * Binds ActionItem entries to grid_item cells for the image viewer's menu. Cells are recycled
 * through an ItemViewHolder kept as the view tag. Only the home and favourite image types get an
 * icon, a label and a click listener. Those listeners receive the adapter, through which they
 * reach its activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3198490.ImageViewerActivity;
import cn.ralrotra.client3198490.R;

import java.util.ArrayList;

/**
 * Grid adapter for the viewer's action items, of home and favourite image types.
 */
public final class ImageViewerMenuAdapter extends BaseAdapter {

    public ImageViewerMenuAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
        // The inflater comes from the given context, while resources and click targets come from
        // activity.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    final ImageViewerActivity activity;

    Context context;

    /**
     * The caller's list is kept, not copied, and is read on every call.
     */
    private ArrayList items;

    private LayoutInflater inflater;

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // The id is the position, so ids change whenever the list changes.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View actionView;
        ItemViewHolder holder;
        // A recycled view is reused only when its tag is an ItemViewHolder. Anything else gets a
        // fresh grid_item.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ItemViewHolder)) {
            holder = new ItemViewHolder(this);
            actionView = inflater.inflate(R.layout.grid_item, null);
            holder.icon = (ImageView) actionView.findViewById(R.id.imageview);
            holder.label = (TextView) actionView.findViewById(R.id.textview);
            actionView.setTag(holder);
        }
        else {
            holder = (ItemViewHolder) convertView.getTag();
            actionView = convertView;
        }

        // Items must be ActionItem objects, or this cast fails.
        ActionItem item = (ActionItem) items.get(position);
        // Other types leave the icon, the label and the click listener as they were on the
        // inflated or recycled row.
        switch (item.type) {
            // Type 100 is home: it shows the home icon and opens the main screen.
            case 100:
                // The icon is set as the view's background, not as its image content.
                holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ic_home));
                holder.label.setText(activity.getResources().getString(R.string.label_home));
                // The listener is replaced on every bind, so a recycled cell of these types never
                // keeps the action of its previous item.
                actionView.setOnClickListener(new OpenMainClickListener(this));
                break;
            // Type 105 is favourite image: it opens the image viewer task for the current source.
            case 105:
                holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ic_fav_image));
                holder.label.setText(activity.getResources().getString(R.string.label_fav_image));
                actionView.setOnClickListener(new OpenImageClickListener(this));
                break;
        }

        return actionView;
    }

}
