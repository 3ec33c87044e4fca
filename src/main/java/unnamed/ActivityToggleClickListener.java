/*
 * Routes both a tap on a view and a menu bar action to the activity's item selection for one fixed
 * position, always passing true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.BaseMenuBar;

public final class ActivityToggleClickListener implements View.OnClickListener, BaseMenuBar.ActionHandler {
    private BaseActivity activity;
    private int position;

    public ActivityToggleClickListener(BaseActivity activity, int position) {
        super();

        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Both entry points end here, so the selection is the same whichever one fired; the
        // clicked view is never read.
        this.activity.selectItem(this.position, true);
    }

    /** The menu's Actions entry does what the head bar's button does. */
    @Override
    public final void onAction() {
        onClick(null);
    }

}
