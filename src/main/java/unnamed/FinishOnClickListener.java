package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

/**
 * Closes the host activity instead of retrying. Both callback arguments are ignored.
 */
final class FinishOnClickListener implements DialogInterface.OnClickListener {

    private LoadErrorDialog dialog;

    FinishOnClickListener(LoadErrorDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(DialogInterface dialog1, int which) {
        CListGridImgTxtView.getHostActivity(dialog.outer.view).finish();
    }
}
