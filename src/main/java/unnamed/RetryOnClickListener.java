package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

final class RetryOnClickListener implements DialogInterface.OnClickListener {

    private LoadErrorDialog dialog;

    RetryOnClickListener(LoadErrorDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Reruns the same load task with the page and request unchanged. The dialog is shown first so
     * it covers the whole load.
     */
    public final void onClick(DialogInterface dialog1, int which) {
        CListGridImgTxtView.getProgressDialog(dialog.outer.view).show();
        (new Thread(CListGridImgTxtView.getLoadTask(dialog.outer.view))).start();
    }
}
