/*
 * Runs on the UI thread after LoadDetailTask succeeds and merges the newly loaded page into the
 * current tab's adapter, handling tabs 1 and 2 the same way. It removes the adapter's last row and
 * appends the new entries. When the reply carries a footer, it adds a header row from a string
 * resource and advances that tab's page number. It then refreshes the adapter and resizes the
 * list. An empty page leaves the rows untouched.
 */
package unnamed;

import android.content.res.Resources;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

import java.util.ArrayList;

final class UpdateListAdapterTask implements Runnable {
   private LoadDetailTask task;

   UpdateListAdapterTask(LoadDetailTask task) {
      this.task = task;
   }

   public final void run() {
      // The label lets the empty case on tab 1 jump straight to the dismissal below the switch.
      updateList: {
         switch(WeiboDetailPageView.getCurrentTab(this.task.view)) {
         case 1:
            if(WeiboDetailPageView.getDetailResult(this.task.view).detail.replyPage.entries.size() <= 0) {
               break updateList;
            }

            try {
               // drop the trailing "load more" row before appending the new page
               ArrayList commentRows = WeiboDetailPageView.getTab1Adapter(this.task.view).items;
               // If getCount returns 0, the index is -1 and remove throws; the catch logs this and
               // the dismissal still runs.
               int lastIndex = WeiboDetailPageView.getTab1Adapter(this.task.view).getCount() - 1;
               commentRows.remove(lastIndex);
               for(DetailItem item : (ArrayList<DetailItem>) WeiboDetailPageView.getDetailResult(this.task.view).detail.replyPage.entries) {
                  WeiboDetailPageView.getTab1Adapter(this.task.view).items.add(item);
               }

               if(WeiboDetailPageView.getDetailResult(this.task.view).detail.replyPage.footer != null) {
                  ArrayList rows = WeiboDetailPageView.getTab1Adapter(this.task.view).items;
                  Resources resources = WeiboDetailPageView.getActivity(this.task.view).getResources();
                  String moreText = resources.getString(2131165326);
                  rows.add(new SectionHeaderItem(moreText));
                  // The next page comes from the page the server reported, not the one requested.
                  // Current page 2 sets the comment page to 3, which the next LoadDetailTask run
                  // fetches.
                  int nextPage = WeiboDetailPageView.getDetailResult(this.task.view).page.currentPage + 1;
                  WeiboDetailPageView.setCommentPage(this.task.view, nextPage);
               }

               WeiboDetailPageView.getTab1Adapter(this.task.view).notifyDataSetChanged();
               // Recomputed after the rows change so the list's height matches the new row count.
               this.task.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.task.view));
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         case 2:
            if(WeiboDetailPageView.getDetailResult(this.task.view).detail.replyPage.entries.size() > 0) {
               try {
                  // drop the trailing "load more" row before appending the new page
                  ArrayList repostRows = WeiboDetailPageView.getTab2Adapter(this.task.view).items;
                  int lastIndex = WeiboDetailPageView.getTab2Adapter(this.task.view).getCount() - 1;
                  repostRows.remove(lastIndex);
                  for(DetailItem item : (ArrayList<DetailItem>) WeiboDetailPageView.getDetailResult(this.task.view).detail.replyPage.entries) {
                     WeiboDetailPageView.getTab2Adapter(this.task.view).items.add(item);
                  }

                  if(WeiboDetailPageView.getDetailResult(this.task.view).detail.replyPage.footer != null) {
                     ArrayList rows = WeiboDetailPageView.getTab2Adapter(this.task.view).items;
                     Resources resources = WeiboDetailPageView.getActivity(this.task.view).getResources();
                     String moreText = resources.getString(2131165326);
                     rows.add(new SectionHeaderItem(moreText));
                     int nextPage = WeiboDetailPageView.getDetailResult(this.task.view).page.currentPage + 1;
                     // Same derivation as tab 1, so a reported page of 4 sets the repost page to
                     // 5.
                     WeiboDetailPageView.setRepostPage(this.task.view, nextPage);
                  }

                  WeiboDetailPageView.getTab2Adapter(this.task.view).notifyDataSetChanged();
                  this.task.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.task.view));
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      }

      // Sits outside the label, so it also runs after a caught exception, when no rows were added,
      // and for any other tab.
      WeiboDetailPageView.getProgressDialog(this.task.view).dismiss();
   }
}
