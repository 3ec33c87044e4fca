/*
 * Lists the receiver addresses held by WeShopReceiverAddressMgtView. It reads them from that
 * view's address data on every call instead of keeping a copy, so the count and rows follow
 * whatever list that data holds when asked. Each row shows the address detail, the phone and a
 * default marker. Title and subtitle get click listeners that carry this adapter and the row
 * position, through which they reach the view and the activity.
 */
package unnamed;

import cn.ralrotra.client3198490.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {

    /**
     * Read by the row listeners to reach the address data and the loading dialog.
     */
    final WeShopReceiverAddressMgtView view;
    private LayoutInflater inflater;
    /**
     * Used by ReceiverAddressSelectListener to set the result and finish.
     */
    BaseActivity activity;

    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity) {
        super();
        this.view = view;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        return WeShopReceiverAddressMgtView.getAddressData(view).addresses.size();
    }

    @Override
    public final Object getItem(int position) {
        return WeShopReceiverAddressMgtView.getAddressData(view).addresses.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ReceiverAddressViewHolder holder;
        View rowView;
        // A row is inflated only when no recycled view is given. A recycled view is expected to
        // carry the ReceiverAddressViewHolder tag set here when it was inflated.
        if (convertView == null) {
            rowView = inflater.inflate(0x7f03007d, null);
            holder = new ReceiverAddressViewHolder(view);
            holder.title = ((TextView) (rowView.findViewById(R.id.address_title)));
            holder.subtitle = ((TextView) (rowView.findViewById(R.id.address_subtitle)));
            holder.detail = ((TextView) (rowView.findViewById(R.id.address_detail)));
            holder.phone = ((TextView) (rowView.findViewById(R.id.address_phone)));
            holder.defaultBadge = ((TextView) (rowView.findViewById(R.id.address_default)));
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ReceiverAddressViewHolder) convertView.getTag();
        }
        // Elements of the address list are cast to ReceiverInfo.
        ReceiverInfo info = (ReceiverInfo) WeShopReceiverAddressMgtView.getAddressData(view).addresses.get(position);
        // The marker is set both ways, because a recycled row may still show it from another
        // address.
        if (info.isDefault) {
            holder.defaultBadge.setVisibility(View.VISIBLE);
        } else {
            holder.defaultBadge.setVisibility(View.GONE);
        }
        holder.detail.setText(info.detailAddress);
        holder.phone.setText(info.phone);
        // Listeners are rebuilt on each bind so they capture this row's position. The title
        // selects the address and the subtitle opens its detail.
        holder.title.setOnClickListener(new ReceiverAddressSelectListener(this, position));
        holder.subtitle.setOnClickListener(new ReceiverAddressDetailClickListener(this, position));
        return rowView;
    }
}
