/*
 * Fetches a page of shops in the background, then acts on the UI thread. It either opens a
 * BaseActivity screen carrying the list, the districts and the action's fields, or inserts a
 * WeShopAroundView into the given container. The constructor shows a loading dialog at once, and
 * onPostExecute dismisses it on every branch. The district list passed in replaces the empty list
 * set at the field's declaration.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.component.LayoutRelative;
import cn.ralrotra.client3198490.view.WeShopAroundView;

import java.util.ArrayList;

public final class LoadShopListTask extends AsyncTask {
   /**
    * The context must be an Activity for the error paths and mode 1, and a BaseActivity when the
    * list is shown inline.
    */
   private Context context;
   private LayoutRelative container;
   private RelativeLayout.LayoutParams params;
   private Intent intent;
   private ArrayList districtList = new ArrayList();
   private LoadingDialog progressDialog;
   /**
    * Page number forwarded to the shop list request, where the page size is fixed at 10.
    */
   private int page;
   /**
    * Stays null unless the network check passes and the request returns, and onPostExecute reads
    * null as failure.
    */
   private ShopListResult shopList;
   private ActionItem actionItem;
   /**
    * 0 starts the screen with startActivity, and 1 starts it with startActivityForResult and
    * ActionLauncher.REQUEST_CODE.
    */
   private int mode;

   protected final Object doInBackground(Object[] params) {
      return this.fetchShopList();
   }

   protected final void onPostExecute(Object resultObject) {
      ShopListResult result = (ShopListResult)resultObject;
      // A null result means there was no network or the fetch threw, so the no-network or a
      // generic message is shown.
      if(result != null) {
         if(result.status.success) {
            // a non-negative mode opens a new screen, a negative one shows the list inline
            if(this.mode >= 0) {
               this.intent = new Intent(this.context, BaseActivity.class);
               this.intent.putExtra("ShopList", result);
               this.intent.putExtra("DistrictList", this.districtList);
               this.intent.putExtra("ActionItem", this.actionItem);
               this.intent.putExtra("ZID", this.actionItem.zid);
               this.intent.putExtra("ActionID", this.actionItem.actionId);
               this.intent.putExtra("SourceID", this.actionItem.sourceId);
               this.intent.putExtra("ActionParam", this.actionItem.actionParam);
               if(this.mode == 0) {
                  this.context.startActivity(this.intent);
               } else if(this.mode == 1) {
                  ((Activity)this.context).startActivityForResult(this.intent, ActionLauncher.REQUEST_CODE);
               }
            } else {
               WeShopAroundView aroundView = new WeShopAroundView(this.context);
               aroundView.setLayoutParams(this.params);
               aroundView.bindData((BaseActivity)this.context, this.districtList, this.actionItem, result);
               this.container.addView(aroundView);
            }
         } else {
            Activity activity = (Activity)this.context;
            ActionLauncher.showError(activity, result.status.message, result.status);
         }
      } else {
         Activity activity = (Activity)this.context;
         // The message depends on a fresh network check. A fetch that threw while online gets the
         // first id, and no connection gets the second.
         int messageId = AppUtils.isNetworkAvailable(this.context) ? 2131165199 : 2131165639;
         String message = this.context.getString(messageId);
         ActionLauncher.showError(activity, message, null);
      }

      this.progressDialog.dismiss();
      super.onPostExecute(result);
   }

   public LoadShopListTask(Context context, ActionItem actionItem, int mode, ArrayList districtList, int page, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
      this.actionItem = actionItem;
      this.context = context;
      this.mode = mode;
      this.container = container;
      this.params = params;
      this.districtList = districtList;
      this.page = page;
      // The dialog is shown before execute is called, so a task that is never run leaves it on
      // screen.
      this.progressDialog = LoadingDialog.create(context);
      this.progressDialog.show();
   }

   private ShopListResult fetchShopList() {
      try {
         if(AppUtils.isNetworkAvailable(this.context)) {
            // The first district's id filters the shops, and with no districts 0 is sent instead.
            // For example, a first CityItem with id 12 requests this task's page of city 12, ten
            // shops at a time.
            if(this.districtList.size() > 0) {
               this.shopList = ApiClient.loadShopList(this.context, ((CityItem)this.districtList.get(0)).id, "", this.page, 10);
            } else {
               this.shopList = ApiClient.loadShopList(this.context, 0, "", this.page, 10);
            }
         }
      } catch (Exception e) {
         // The dialog is dismissed here as well as later in onPostExecute.
         e.printStackTrace();
         this.progressDialog.dismiss();
      }

      return this.shopList;
   }
}
