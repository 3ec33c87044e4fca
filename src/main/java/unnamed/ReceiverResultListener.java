/*
 * Applies a receiver chosen on the address screens to the cart. For the shared request code with
 * result code 10002 or 10003, it shows the receiver's name, address and phone, hides the hint and
 * stores the receiver id. When the receiver differs from the one selected before, it starts a
 * freight calculation for it on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.view.WeShopOrderCartView;

public final class ReceiverResultListener implements ActivityResultListener
{

    public ReceiverResultListener(WeShopOrderCartView view)
    {
        super();
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == ActionLauncher.REQUEST_CODE)
            if (resultCode == 10002 || resultCode == 10003)
            {
                ReceiverInfo receiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
                if (receiverInfo != null)
                {
                    WeShopOrderCartView.getReceiverInfoView(view).setVisibility(View.VISIBLE);
					WeShopOrderCartView.getPhoneView(view).setVisibility(View.VISIBLE);
					WeShopOrderCartView.getHintView(view).setVisibility(View.GONE);

                    String hint = WeShopOrderCartView.getActivity(view).getResources().getString(2131165565);
                    // The address is preferred, and the detail address is used only when the
                    // address is empty; when both are empty, the text keeps its previous value.
                    if (!receiverInfo.address.equals(""))
                        WeShopOrderCartView.getReceiverInfoView(view).setText(hint + " " + receiverInfo.name + "  " + receiverInfo.address);
                    else if (!receiverInfo.detailAddress.equals(""))
                        WeShopOrderCartView.getReceiverInfoView(view).setText(hint + " " + receiverInfo.name + "  " + receiverInfo.detailAddress);
					WeShopOrderCartView.getPhoneView(view).setText(receiverInfo.phone);
					// The receiver id is stored on every result, but the selected id is tracked
					// apart from it, so choosing the same receiver again does not start a new
					// calculation.
					WeShopOrderCartView.setReceiverId(view, receiverInfo.id);
					// recalculate shipping only when another receiver was chosen
					if(WeShopOrderCartView.getSelectedReceiverId(view) != receiverInfo.id)
                    {
						WeShopOrderCartView.setSelectedReceiverId(view, receiverInfo.id);
						(new Thread(new YunfeiCalculateRunnable(this, receiverInfo))).start();
                    }
                }
            }
    }

    final WeShopOrderCartView view;
}
