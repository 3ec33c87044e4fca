package unnamed;

import cn.ralrotra.client3198490.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a failed load result through the grid view's error display. It is created on the loading
 * path and posted to the handler.
 */
final class ResultPostRunnable implements Runnable {
  private String message;
  private GridLoadTask task;
  private LoadResult result;

  ResultPostRunnable(GridLoadTask paramGridLoadTask, LoadResult paramLoadResult, String paramString)
  {
    this.task = paramGridLoadTask;
    this.result = paramLoadResult;
    this.message = paramString;
  }

	@Override
	public final void run() {
		this.task.gridView.showError(CListGridView.getActivity(this.task.gridView), result);
		
		ArrayList localArrayList2 = new ArrayList();
		
		HashMap localHashMap = new HashMap();
		localHashMap.put("text", message);
		localArrayList2.add(localHashMap);
	}
}
