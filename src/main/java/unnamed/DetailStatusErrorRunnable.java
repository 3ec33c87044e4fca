package unnamed;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

final class DetailStatusErrorRunnable implements Runnable {
   /**
    * The status exactly as the load returned it, passed on to showError.
    */
   private LoadResult result;
   private LoadDetailTask task;

   DetailStatusErrorRunnable(LoadDetailTask task, LoadResult result) {
      this.task = task;
      this.result = result;
   }

   /**
    * Runs on the UI thread to show the failed load status through the view.
    */
   public final void run() {
      this.task.view.showError(WeiboDetailPageView.getActivity(this.task.view), this.result);
   }
}
