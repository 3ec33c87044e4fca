/*
 * Posted to the pay screen's handler once the server confirms payment. It dismisses the check
 * dialog, finishes the pay activity with result 1 and opens BaseActivity with an ActionItem of
 * type 200003, buyok set to true, the toUID and the result code given to PayCheckDialogListener.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.WeShopPayActivity;

final class PayCheckSuccessTask implements Runnable {
    private PayCheckTask owner;
    
    PayCheckSuccessTask(final PayCheckTask task) {
        super();
        this.owner = task;
    }
    
    @Override
    public final void run() {
        this.owner.dialog.dismiss();
        this.owner.owner.activity.setResult(1);
        this.owner.owner.activity.finish();
        // finish() only schedules the close, so the activity can still start BaseActivity after
        // calling it.
        final Intent intent = new Intent(this.owner.owner.activity.getBaseContext(), BaseActivity.class);
        final ActionItem actionItem = new ActionItem();
        actionItem.type = 200003;
        intent.putExtra("buyok", true);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.owner.activity));
        intent.putExtra("ActionItem", actionItem);
        intent.putExtra("ResultCode", this.owner.owner.resultCode);
        this.owner.owner.activity.startActivityForResult(intent, 60234);
    }
}
