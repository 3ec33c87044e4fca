/*
 * Loads one page of up to 20 user coupons for the activity's current page and merges it into the
 * activity's coupon list. The parsed result is stored on the activity first. Its paging data then
 * updates the current page and page count, and these two values set the list view's last-page
 * flag. Once the list is updated, the activity's handler gets either a runnable that refreshes the
 * list or one that hides it when no coupons remain.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3198490.MyCouponActivity;

public final class CouponPageLoader
  implements Runnable
{
  final MyCouponActivity activity;

  public CouponPageLoader(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    try
    {
      Context context = MyCouponActivity.getContext(this.activity);
      int curPage = MyCouponActivity.getCurrentPage(this.activity);
      String url = ServerConfig.getServerUrl(context, "") + "/weshop/coupon/wsusercouponlist.json" + "?&CurrentPage=" + curPage + "&PageSize=20" + ServerConfig.getCommonParams(context);
      CouponListResult result = new CouponListResult(HttpClient.request(context, url, 0, true,false));
      MyCouponActivity.setPageResult(this.activity, result);
      if (MyCouponActivity.getPageResult(this.activity).status.success)
      {
        // Without paging data, the current page and count keep their earlier values, and those
        // still drive the last-page flag below.
        if (MyCouponActivity.getPageResult(this.activity).paging != null)
        {
          MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getPageResult(this.activity).paging.currentPage);
          MyCouponActivity.setPageCount(this.activity, MyCouponActivity.getPageResult(this.activity).paging.pageCount);
        }
        // For example, current page 3 with a count of 3 sets isLastPage to true, while page 2 of 3
        // sets it to false.
        if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity))
          MyCouponActivity.getListView(this.activity).isLastPage=true;
        else
          MyCouponActivity.getListView(this.activity).isLastPage=false;
        // Later pages are appended, the first page replaces the list
        if (MyCouponActivity.getCurrentPage(this.activity) > 1)
          MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getPageResult(this.activity).coupons);
        else
          MyCouponActivity.setCoupons(this.activity, MyCouponActivity.getPageResult(this.activity).coupons);
        // Extra coupons in moreCoupons are appended after the page's own coupons, on the first
        // page and on later pages alike.
        if ((MyCouponActivity.getPageResult(this.activity).moreCoupons != null) && (MyCouponActivity.getPageResult(this.activity).moreCoupons.size() > 0))
          MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getPageResult(this.activity).moreCoupons);
        if ((MyCouponActivity.getCoupons(this.activity) != null) && (MyCouponActivity.getCoupons(this.activity).size() > 0))
          MyCouponActivity.getHandler(this.activity).post(new RefreshCouponListRunnable(this));
        else
          MyCouponActivity.getHandler(this.activity).post(new HideCouponListRunnable(this));
      }
    }
     catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
