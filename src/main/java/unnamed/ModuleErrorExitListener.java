/*
 * Exit button of the module load error dialog: finishes the activity that hosts the module page,
 * reached through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.ModulePageView;

final class ModuleErrorExitListener implements DialogInterface.OnClickListener {

    ModuleErrorExitListener(ModuleErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getActivity(errorDialog.loader.pageView).finish();
    }

    private ModuleErrorDialog errorDialog;
}
