/*
 * A dialog button listener that does nothing on click and ignores the login view it is given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeShopLoginView;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(WeShopLoginView view) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
