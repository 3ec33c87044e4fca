/*
 * Click handler for a coupon dialog button: it dismisses the dialog, then asks the coupon activity
 * to refresh its list.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3198490.MyCouponActivity;

public final class CouponDialogDismissListener implements View.OnClickListener {

    private Dialog dialog;

    private MyCouponActivity activity;

    public CouponDialogDismissListener(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        MyCouponActivity.refresh(activity);
    }

}
