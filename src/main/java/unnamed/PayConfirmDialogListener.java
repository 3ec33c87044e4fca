/*
 * Runs when the pay confirmation is accepted. It sets result 1 on the pay activity, opens
 * BaseActivity with an ActionItem of type ActionLauncher.MY_ORDERS, buyok set to false and the
 * toUID, and then finishes the pay screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.WeShopPayActivity;

final class PayConfirmDialogListener implements DialogInterface.OnClickListener {
    private PayConfirmClickListener owner;
    
    PayConfirmDialogListener(final PayConfirmClickListener listener) {
        this.owner = listener;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.owner.activity.setResult(1);
        final Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
        final ActionItem actionItem = new ActionItem();
        actionItem.type = ActionLauncher.MY_ORDERS;
        // buyok false marks this path apart from the paid paths, which pass true with type 200003.
        intent.putExtra("buyok", false);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.activity));
        intent.putExtra("ActionItem", actionItem);
        this.owner.activity.startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
        this.owner.activity.finish();
    }
}
