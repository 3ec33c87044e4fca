/*
 * Click handler that closes the argue screen: a click only finishes the WeShopArgueActivity it
 * holds, and sets no result code.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.WeShopArgueActivity;

public final class ArgueCloseListener implements View.OnClickListener {
    private WeShopArgueActivity activity;
    
    public ArgueCloseListener(WeShopArgueActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
