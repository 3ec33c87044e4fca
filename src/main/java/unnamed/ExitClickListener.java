package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.CListGridView;

/**
 * The exit choice of the load error dialog finishes the activity that hosts the grid.
 */
final class ExitClickListener implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable dialogRunnable;

  ExitClickListener(ErrorDialogRunnable paramErrorDialogRunnable)
  {
    this.dialogRunnable = paramErrorDialogRunnable;
  }

		@Override
		public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
			CListGridView.getActivity(this.dialogRunnable.task.gridView).finish();
		}
	}
