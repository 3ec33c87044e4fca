/*
 * Stand-in for the installer of the bank card pay plugin, whose package no registry serves:
 * there is no plugin to install here, so the install button only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class PayApkInstaller implements DialogInterface.OnClickListener {

    public PayApkInstaller(PayQueryTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
