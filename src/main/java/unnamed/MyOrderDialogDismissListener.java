/*
 * A dialog button listener that only closes its dialog, for any button index.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeShopMyOrderView;

public final class MyOrderDialogDismissListener implements DialogInterface.OnClickListener
{

	/**
	 * The view argument is not kept; clicking any button just dismisses.
	 */
	public MyOrderDialogDismissListener(WeShopMyOrderView view)
	{
		super();
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
