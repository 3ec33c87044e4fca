/*
 * Sets RESULT_OK on the web mode activity, calls MyApplication.instance.exitAll(), then ends the
 * process with System.exit(0). Nothing after that exit call runs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3198490.MyApplication;

final class HtmlHomeExitClickListener implements DialogInterface.OnClickListener {
    private HtmlHomeClickListener owner;

    HtmlHomeExitClickListener(final HtmlHomeClickListener host) {
        super();
        this.owner = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.host.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitAll();
        System.exit(0);
    }
}
