package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3198490.MyApplication;

/**
 * Confirm button of the exit dialog.
 */
final class ExitConfirmListener implements DialogInterface.OnClickListener {

    ExitConfirmListener(HtmlTouchListener l) {
        holder = l;
    }

    private HtmlTouchListener holder;

    @Override  
    public final void onClick(DialogInterface dialog, int which) {
        // The result is set while the activity still exists.
        holder.holder.host.activity.setResult(Activity.RESULT_OK);
        // exitAll has to run before System.exit, which ends the process at once.
        MyApplication.instance.exitAll();
        System.exit(0);

    }
}
