/*
 * Submit handler for the argue screen: it shows the activity's progress dialog on the UI thread,
 * then runs the network request in an ArgueSubmitTask on a new background thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.WeShopArgueActivity;

public final class ArgueSubmitListener implements View.OnClickListener {
    final WeShopArgueActivity activity;
    
    public ArgueSubmitListener(WeShopArgueActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        WeShopArgueActivity.getProgressDialog(activity).show();
        new Thread(new ArgueSubmitTask(this)).start();
    }
}
