package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

/**
 * Maps a choice in the status dialog to an action launch or a retry.
 */
public final class ActionItemClickListener implements DialogInterface.OnClickListener {
   private WeiboDetailPageView view;
   private LoadResult item;
   private Context context;
   private CharSequence[] items;

   public ActionItemClickListener(WeiboDetailPageView view, LoadResult item, Context context, CharSequence[] items) {
      this.view = view;
      this.item = item;
      this.context = context;
      this.items = items;
   }

   public final void onClick(DialogInterface dialog, int which) {
      // the action entries come first, followed by an optional retry entry
      if(which < this.item.actions.size()) {
         ActionItem action = (ActionItem)this.item.actions.get(which);
         ActionLauncher.launch(this.context, action, null);
      } else if(which == this.item.actions.size() && !this.item.retryDisabled) {
         Thread loadThread = new Thread(WeiboDetailPageView.getLoadTask(this.view));
         loadThread.start();
      } else {
         CharSequence[] items = this.items;
      }
   }
}
