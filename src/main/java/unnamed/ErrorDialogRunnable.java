/*
 * Shows an alert carrying a failed grid load's exception message. Its positive button is a
 * RetryClickListener and its negative button an ExitClickListener. GridLoadTask posts it to the
 * grid's handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3198490.view.CListGridView;

final class ErrorDialogRunnable implements Runnable
{
  private Exception exception;
  final GridLoadTask task;

  ErrorDialogRunnable(GridLoadTask task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

	@Override
	public final void run() {
		// If building or showing the dialog throws, the exception is dropped, so no dialog appears
		// and no retry is offered.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(this.task.gridView)).setIcon(2130837672).setTitle(2131165224).setMessage(this.exception.getMessage()).setPositiveButton(2131165223, new RetryClickListener(this)).setNegativeButton(2131165225, new ExitClickListener(this)).show();
		} catch (Exception e) {
		}
	}
}
