/*
 * Retry button of the module load error dialog: shows the progress dialog again, then runs the
 * page's loader on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.ModulePageView;

final class ModuleErrorRetryListener implements DialogInterface.OnClickListener {

    ModuleErrorRetryListener(ModuleErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getProgressDialog(errorDialog.loader.pageView).show();
        new Thread(ModulePageView.getLoader(errorDialog.loader.pageView)).start();
    }

    private ModuleErrorDialog errorDialog;
}
