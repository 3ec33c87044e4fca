package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.CListGridView;

 /**
  * Retry shows the progress dialog before starting the load thread, so it is visible for the whole
  * reload.
  */
 final class RetryClickListener implements DialogInterface.OnClickListener
	{
		RetryClickListener(ErrorDialogRunnable paramErrorDialogRunnable)
	  {
	    this.dialogRunnable = paramErrorDialogRunnable;
	  }

	  private ErrorDialogRunnable dialogRunnable;

	  @Override
	  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
			CListGridView.getProgressDialog(this.dialogRunnable.task.gridView).show();
			new Thread(CListGridView.getLoadTask(this.dialogRunnable.task.gridView)).start();
		}
	}
