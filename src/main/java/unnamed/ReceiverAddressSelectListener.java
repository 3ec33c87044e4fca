/*
 * Returns the tapped address to the activity that opened the address list. It puts the
 * ReceiverInfo at this row's position into an Intent as "ReceiverInfo", sets result code 10002 and
 * finishes the activity, with the loading dialog shown and dismissed within the same call.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverAddressSelectListener implements android.view.View.OnClickListener {

    private ReceiverAddressAdapter owner;
    private int position;

    ReceiverAddressSelectListener(ReceiverAddressAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WeShopReceiverAddressMgtView.getLoadingDialog(owner.view).show();
        Intent intent = new Intent();
        // The cast needs the list element to be Serializable; otherwise a ClassCastException is
        // thrown before any result is set.
        intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressData(owner.view).addresses.get(position));
        owner.activity.setResult(10002, intent);
        owner.activity.finish();
        WeShopReceiverAddressMgtView.getLoadingDialog(owner.view).dismiss();
    }
}
