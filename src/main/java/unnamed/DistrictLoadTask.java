/*
 * Fetches the districts for an action on a background thread and, when at least one comes back,
 * starts a LoadShopListTask for page 1 with them. A loading dialog appears as soon as the task is
 * constructed and is dismissed after the result is handled. The response is kept in the result
 * field, and onPostExecute reads that field, which holds the same object that doInBackground
 * returned.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.component.LayoutRelative;

public final class DistrictLoadTask extends AsyncTask<Void, Void, DistrictResult> {

    private ActionItem actionItem;
    private Context context;
    private LoadingDialog dialog;
    private int pageIndex;
    private int areaId;
    private DistrictResult result;
    private InnerItem innerItem;

    public DistrictLoadTask(Context context, ActionItem actionItem, int areaId, int type, InnerItem innerItem, LayoutRelative relative, RelativeLayout.LayoutParams layoutParams) {
        this.actionItem = actionItem;
        this.context = context;
        this.areaId = areaId;
        this.innerItem = innerItem;
        // Shop listing starts at page 1, the only value this field is ever given.
        this.pageIndex = 1;
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }

    private DistrictResult loadDistricts() {
        try {
            // With no network, result stays null, so onPostExecute shows the no-network error.
            if (AppUtils.isNetworkAvailable(context)) {
                // The URL joins the server base, the district path with the configured extension,
                // the action's own query parameters and the common parameters.
                String url = ServerConfig.getServerUrl(context, "") + "/weshop/shoploc/wsdistricts." + ServerConfig.extension + "?" + actionItem.actionParam + ServerConfig.getCommonParams(context);
                // result is assigned only if both the request and the DistrictResult construction
                // complete without throwing.
                result = new DistrictResult(HttpClient.request(context, url, 0, true, false));
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
        return result;
    }

    @Override
    protected final DistrictResult doInBackground(Void... voids) {
        return loadDistricts();
    }

    @Override
    protected final void onPostExecute(DistrictResult result) {
        if (this.result != null) {
            // An unsuccessful reply shows its own message. A successful reply with no districts
            // ends without starting the shop list.
            if (!this.result.status.success) {
                ActionLauncher.showError((Activity) context, this.result.status.message, this.result.status);
            } else if (this.result.districts.size() > 0) {
                new LoadShopListTask(context, actionItem, areaId, this.result.districts, pageIndex, innerItem, null, null).execute();
            }
        } else {
            // If the network is available here, a null result means the request or the
            // DistrictResult construction threw, and the other message is shown.
            ActionLauncher.showError((Activity) context, context.getString(AppUtils.isNetworkAvailable(context) ? 2131165199 : 2131165639), null);
        }
        dialog.dismiss();
        super.onPostExecute(result);
    }

}
