/*
 * Dialog button handler that only closes the dialog; the view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeShopEvaluationView;

public final class WeShopEvaluationDismissListener implements DialogInterface.OnClickListener {
    public WeShopEvaluationDismissListener(WeShopEvaluationView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
