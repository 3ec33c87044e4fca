/*
 * Handles a tap in a list dialog on the detail page. An index below the action count launches that
 * action. The index just past the actions restarts the page's load task on a new thread, unless
 * retry is turned off. Any other index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener {
   private WeiboDetailPageView view;
   private LoadResult result;
   private Context context;
   private CharSequence[] items;

   public ActionItemClickListener(WeiboDetailPageView view, LoadResult result, Context context, CharSequence[] items) {
      this.view = view;
      this.result = result;
      this.context = context;
      this.items = items;
   }

   public final void onClick(DialogInterface dialog, int which) {
      // the action entries come first, followed by an optional retry entry
      if(which < this.result.actions.size()) {
         ActionItem action = this.result.actions.get(which);
         ActionLauncher.launch(this.context, action, null);
      } else if(which == this.result.actions.size() && !this.result.retryDisabled) {
         new Thread(WeiboDetailPageView.getLoadTask(this.view)).start();
      }
   }
}
