/*
 * Click handler for one entry of a sub list. It calls the activity's selectItem with the position
 * fixed at construction and true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.BaseActivity;

public final class SubListItemClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int position;

    public SubListItemClickListener(BaseActivity activity, int position) {
        super();

        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.activity.selectItem(this.position, true);
    }

}
