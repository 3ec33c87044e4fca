/*
 * Handles the negative button of the grid-load error dialog by finishing the activity that hosts
 * the grid. It reaches that activity through the ErrorDialogRunnable's task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.CListGridView;

final class ExitClickListener implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable dialogRunnable;

  ExitClickListener(ErrorDialogRunnable dialogRunnable)
  {
    this.dialogRunnable = dialogRunnable;
  }

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			CListGridView.getActivity(this.dialogRunnable.task.gridView).finish();
		}
	}
