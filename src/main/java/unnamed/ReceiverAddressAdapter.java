package unnamed;

import cn.ralrotra.client3198490.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopReceiverAddressMgtView;

/**
 * Lists receiver addresses. Each call reads the view's address data directly, so changes there
 * appear after notifyDataSetChanged.
 */
public final class ReceiverAddressAdapter extends BaseAdapter {

    final WeShopReceiverAddressMgtView view;
    private LayoutInflater inflater;
    BaseActivity activity;

    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview, BaseActivity baseactivity) {
        super();
        view = weshopreceiveraddressmgtview;
        activity = baseactivity;
        inflater = LayoutInflater.from(baseactivity);
    }

    @Override
    public final int getCount() {
        // getCount and getView read the same list, so it must not change between the two calls.
        return WeShopReceiverAddressMgtView.getAddressData(view).addresses.size();
    }

    @Override
    public final Object getItem(int i) {
        return WeShopReceiverAddressMgtView.getAddressData(view).addresses.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view1;
        ReceiverAddressViewHolder receiveraddressviewholder;
        View convertView1;
        // A new row is inflated and its text views are cached in the tag. A recycled row reuses
        // that holder.
        if (convertView == null) {
            convertView1 = inflater.inflate(0x7f03007d, null);
            receiveraddressviewholder = new ReceiverAddressViewHolder(view);
            receiveraddressviewholder.title = ((TextView) (convertView1.findViewById(R.id.address_title)));
            receiveraddressviewholder.subtitle = ((TextView) (convertView1.findViewById(R.id.address_subtitle)));
            receiveraddressviewholder.detail = ((TextView) (convertView1.findViewById(R.id.address_detail)));
            receiveraddressviewholder.phone = ((TextView) (convertView1.findViewById(R.id.address_phone)));
            receiveraddressviewholder.defaultBadge = ((TextView) (convertView1.findViewById(R.id.address_default)));
            convertView1.setTag(receiveraddressviewholder);
        } else {
            convertView1 = convertView;
            receiveraddressviewholder = (ReceiverAddressViewHolder) convertView.getTag();
        }
        ReceiverInfo receiverinfo = (ReceiverInfo) WeShopReceiverAddressMgtView.getAddressData(view).addresses.get(position);
        // The badge is set in both directions because a recycled row may still hold another
        // address's state.
        if (receiverinfo.isDefault) {
            receiveraddressviewholder.defaultBadge.setVisibility(0);
        } else {
            receiveraddressviewholder.defaultBadge.setVisibility(8);
        }
        receiveraddressviewholder.detail.setText(receiverinfo.detailAddress);
        receiveraddressviewholder.phone.setText(receiverinfo.phone);
        // Listeners are rebuilt on each bind so they capture this row's position. The title
        // selects the address and the subtitle edits it.
        receiveraddressviewholder.title.setOnClickListener(new ReceiverAddressSelectListener(this, position));
        receiveraddressviewholder.subtitle.setOnClickListener(new ReceiverAddressDetailClickListener(this, position));
        view1 = convertView1;
        return view1;
    }
}
