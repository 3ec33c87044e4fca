/*
 * Runs one search request off the UI thread, building the query URL from the view's action
 * parameter, category, tag, keywords and current page. On success it appends the items to the
 * view's item list, rebuilds the rows, records the page numbers and posts SearchSuccessCallback. A
 * failed status posts SearchFailureCallback, and an exception posts SearchErrorCallback. The
 * view's lists and page fields are written here before the callback is posted, and the callbacks
 * read them on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsTask implements Runnable {
   final WeShopShopHomeView view;
   private long cid;
   private String tag;
   private String keywords;

   public SearchItemsTask(WeShopShopHomeView view, long cid, String tag, String keywords) {
      this.view = view;
      this.cid = cid;
      this.tag = tag;
      this.keywords = keywords;
   }

   public final void run() {
      try {
         BaseActivity activity = WeShopShopHomeView.getActivity(this.view);
         String actionParam = WeShopShopHomeView.getActionItem(this.view).actionParam;
         int currentPage = WeShopShopHomeView.getCurrentPage(this.view);
         // Only the keywords are URL-encoded, and the other parameters are appended as they are.
         // The page size is fixed at 20 items per request.
         String url = ServerConfig.getServerUrl(activity, "") + "/weshop/shop/WsSearchItems." + ServerConfig.extension
               + "?" + actionParam + "&cid=" + this.cid + "&tag=" + this.tag + "&keywords=" + URLEncoder.encode(this.keywords)
               + "&CurrentPage=" + currentPage + "&PageSize=" + 20 + ServerConfig.getCommonParams(activity);
         // The SearchItemsResult constructor parses the response, and status.success decides which
         // callback is posted.
         SearchItemsResult result = new SearchItemsResult(HttpClient.request(activity, url, 0, true, false));
         if(result.status.success) {
            // Items always accumulate across pages, and the rows are rebuilt from all of them, as
            // the adapter is handed the whole row list.
            WeShopShopHomeView.getItems(this.view).addAll(result.items);
            if(WeShopShopHomeView.isRefreshing(this.view)) {
               WeShopShopHomeView.setRows(this.view, WeShopShopHomeView.buildRows(this.view, WeShopShopHomeView.getItems(this.view)));
               WeShopShopHomeView.setRefreshing(this.view, false);
            } else {
               WeShopShopHomeView.setRows(this.view, WeShopShopHomeView.buildRows(this.view, WeShopShopHomeView.getItems(this.view)));
            }

            // The loaded page comes from the server's reply, while the last-page test below
            // compares the view's own current page with the count.
            WeShopShopHomeView.setLoadedPage(this.view, result.page.currentPage);
            WeShopShopHomeView.setPageCount(this.view, result.page.pageCount);
            // For example, current page 3 with a page count of 3 marks the list as on its last
            // page, while page 2 of 3 leaves more to load.
            if(WeShopShopHomeView.getCurrentPage(this.view) == WeShopShopHomeView.getPageCount(this.view)) {
               WeShopShopHomeView.getListView(this.view).isLastPage = true;
            } else {
               WeShopShopHomeView.getListView(this.view).isLastPage = false;
            }

            WeShopShopHomeView.setRefreshing(this.view, false);
            WeShopShopHomeView.getUiHandler(this.view).post(new SearchSuccessCallback(this));
         } else {
            WeShopShopHomeView.getUiHandler(this.view).post(new SearchFailureCallback(this, result));
         }
      } catch (Exception e) {
         WeShopShopHomeView.getUiHandler(this.view).post(new SearchErrorCallback(this));
         e.printStackTrace();
      }
   }
}
