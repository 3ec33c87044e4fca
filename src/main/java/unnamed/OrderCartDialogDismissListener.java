/*
 * A dialog button listener that dismisses its dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeShopOrderCartView;

public final class OrderCartDialogDismissListener implements
		DialogInterface.OnClickListener {

	public OrderCartDialogDismissListener(WeShopOrderCartView view) {
		super();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
