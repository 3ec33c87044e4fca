/*
 * Fetches the first page of friend dynamics (page 1, 20 items) in the background while a loading
 * dialog shows. It then either opens a screen with the result or adds a view showing it in place.
 * startMode 0 starts the screen, 1 starts it for a result, and a negative mode binds a
 * WeShopFriendDynamicView into the given container with the given layout params. Failures show the
 * server's message or a generic string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.component.LayoutRelative;
import cn.ralrotra.client3198490.view.WeShopFriendDynamicView;

public final class WeShopFriendDynamicLoadTask extends AsyncTask<Object, Object, FriendDynamicResult> {

    private Context context;
    private ActionItem actionItem;
    private LoadingDialog loadingDialog;
    private FriendDynamicResult result;
    private int startMode;
    private Intent intent;
    private InnerItem innerItem;
    private LayoutRelative container;

    private RelativeLayout.LayoutParams layoutParams;

    public WeShopFriendDynamicLoadTask(Context context, ActionItem actionItem, int startMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParam) {
        this.context = context;
        this.actionItem = actionItem;
        this.startMode = startMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParam;

        // The dialog is shown in the constructor, so it appears as soon as the task is created,
        // before execute.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected FriendDynamicResult doInBackground(Object... params) {
        return fetchData();
    }

    private FriendDynamicResult fetchData() {
        try {
            result = ApiClient.fetchFriendDynamics(context, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
        return result;
    }

    @Override
    protected void onPostExecute(FriendDynamicResult result) {
        // This reads the field, not the parameter; both hold the value fetchData returned.
        if (this.result != null) {
            if (this.result.status.success) {
                // A startMode above 1 builds the Intent but starts nothing.
                if (startMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("FriendDynamicList", this.result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.keepHistory) {
                        // Without keepHistory, the opened screen is kept out of history.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (startMode == 0) {
                        context.startActivity(intent);
                    } else if (startMode == 1) {
                        ((Activity) context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
                    }
                } else {
                    WeShopFriendDynamicView dynamicView = new WeShopFriendDynamicView(context);
                    dynamicView.setLayoutParams(layoutParams);
                    dynamicView.bind((BaseActivity)context, this.result);
                    container.addView(dynamicView);
                }
            } else {
                ActionLauncher.showError((Activity) context, this.result.status.message, this.result.status);
            }
        } else {
            // No result at all, as after an exception, shows a fixed resource string with no
            // status.
            ActionLauncher.showError((Activity) context, context.getString(2131165199), null);
        }
        // The dialog is dismissed on every path once the result has been handled.
        loadingDialog.dismiss();

        super.onPostExecute(result);
    }
}
