/*
 * Posted to the grid's handler by GridLoadTask when a page load returns a failure status. It
 * passes the grid's activity and the LoadResult to the grid's showError.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class ResultPostRunnable implements Runnable {
  private String message;
  private GridLoadTask task;
  private LoadResult result;

  ResultPostRunnable(GridLoadTask task, LoadResult result, String message)
  {
    this.task = task;
    this.result = result;
    this.message = message;
  }

	@Override
	public final void run() {
		this.task.gridView.showError(CListGridView.getActivity(this.task.gridView), result);
		
		ArrayList rows = new ArrayList();
		
		HashMap row = new HashMap();
		row.put("text", message);
		rows.add(row);
	}
}
