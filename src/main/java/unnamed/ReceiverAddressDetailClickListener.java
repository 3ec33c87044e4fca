/*
 * Opens the detail screen for the address at a fixed list position. On click it shows the
 * management view's loading dialog and puts that address and a new action item into an intent for
 * BaseActivity. It then starts that activity for a result and dismisses the dialog. The position
 * is captured when the listener is made.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverAddressDetailClickListener implements android.view.View.OnClickListener {
    private ReceiverAddressAdapter owner;
    private int position;

    ReceiverAddressDetailClickListener(ReceiverAddressAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WeShopReceiverAddressMgtView.getLoadingDialog(owner.view).show();
        // Opens BaseActivity with action type 200004 and the address in extra "ReceiverInfo". The
        // result comes back under request code 60234.
        Intent intent = new Intent(owner.activity, BaseActivity.class);
        // position must still be valid in the view's address list, or get throws and the loading
        // dialog stays shown.
        intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressData(owner.view).addresses.get(position));
        // A fresh ActionItem is built on each click, so only its type is set.
        ActionItem actionItem = new ActionItem();
        actionItem.type = ActionLauncher.ADDRESS_DETAIL;
        intent.putExtra("ActionItem", actionItem);
        // startActivityForResult returns at once, so the dialog is dismissed right after being
        // shown, before the new screen appears.
        owner.activity.startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
        WeShopReceiverAddressMgtView.getLoadingDialog(owner.view).dismiss();
    }
}
