/*
 * Handles the retry button of the grid-load error dialog. It shows the progress dialog again and
 * reruns the grid's load task on a new thread. Nothing resets the request or page, so the retry
 * repeats the failed request unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.CListGridView;

 final class RetryClickListener implements DialogInterface.OnClickListener
	{
		RetryClickListener(ErrorDialogRunnable dialogRunnable)
	  {
	    this.dialogRunnable = dialogRunnable;
	  }

	  private ErrorDialogRunnable dialogRunnable;

	  @Override
	  public final void onClick(DialogInterface dialog, int which) {
			CListGridView.getProgressDialog(this.dialogRunnable.task.gridView).show();
			new Thread(CListGridView.getLoadTask(this.dialogRunnable.task.gridView)).start();
		}
	}
