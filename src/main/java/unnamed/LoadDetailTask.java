/*
 * Fetches one page of the detail view's list off the UI thread: the comment page on tab 1 and the
 * repost page on tab 2. It stores the result on the view. On success it posts
 * UpdateListAdapterTask to the view's handler to merge the rows. On failure it posts an error
 * runnable carrying the status and dismisses the progress dialog itself.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

public final class LoadDetailTask implements Runnable {
   final WeiboDetailPageView view;

   public LoadDetailTask(WeiboDetailPageView view) {
      this.view = view;
   }

   public final void run() {
      try {
         int tab = WeiboDetailPageView.getCurrentTab(this.view);
         if(tab == 1) {
            WeiboDetailPageView.setDetailResult(this.view, ApiClient.loadWeiboDetail(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getWeiboId(this.view), WeiboDetailPageView.getCommentPage(this.view), false));
         } else if(tab == 2) {
            WeiboDetailPageView.setDetailResult(this.view, ApiClient.loadWeiboDetail(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getWeiboId(this.view), WeiboDetailPageView.getRepostPage(this.view), false));
         }

         if(WeiboDetailPageView.getDetailResult(this.view).status.success) {
            WeiboDetailPageView.getHandler(this.view).post(new UpdateListAdapterTask(this));
         } else {
            LoadResult status = WeiboDetailPageView.getDetailResult(this.view).status;
            WeiboDetailPageView.getHandler(this.view).post(new DetailStatusErrorRunnable(this, status));
            WeiboDetailPageView.getProgressDialog(this.view).dismiss();
         }
      } catch (Exception e) {
         // A thrown exception is only logged and the dialog dismissed, and nothing is posted to
         // the handler.
         e.printStackTrace();
         WeiboDetailPageView.getProgressDialog(this.view).dismiss();
      }
   }
}
