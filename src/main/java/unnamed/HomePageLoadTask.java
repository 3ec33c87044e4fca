/*
 * A loading dialog is shown from the constructor, before execute, and dismissed after
 * onPostExecute handles the outcome. A null result and a server-side failure each go to
 * ActionLauncher.showError, with different messages.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.component.LayoutRelative;
import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Loads home page info in the background. It then starts BaseActivity with the result, or adds a
 * personal center view to the container, depending on launchMode.
 */
public final class HomePageLoadTask extends AsyncTask {
    private ActionItem action;
    private int launchMode;
    private Context context;
    private LoadingDialog progressDialog;
    /**
     * Written by the background fetch and read in onPostExecute; it stays null when the request
     * throws.
     */
    private HomePageInfo result;
    private InnerItem innerItem;
    private Intent intent;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    public HomePageLoadTask(Context context, ActionItem action, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;

        // Showing the dialog here puts it on screen as soon as the task is created, before any
        // work starts.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    /**
     * On an exception the trace is printed and the dialog dismissed; the null result then leads
     * onPostExecute to the load_failure error.
     */
    private HomePageInfo fetchHomePage() {
        try {
            // The action's actionParam is passed through unchanged, with the fixed arguments 1 and
            // 20.
            result = ApiClient.getHomePageInfo(context, action.actionParam, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }

        return result;
    }

    protected final Object doInBackground(Object[] objects) {
        return fetchHomePage();
    }

    protected final void onPostExecute(Object result) {
        HomePageInfo info = (HomePageInfo)result;

        if (this.result != null) {
            if (this.result.status.success) {
                // A negative launchMode embeds the view in the container. 0 calls startActivity
                // and 1 calls startActivityForResult with request code 60234. Other values build
                // the intent but start nothing.
                if (launchMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    // Passing the result, the action and the inner item as extras requires each of
                    // them to be Serializable or Parcelable.
                    intent.putExtra("HomePage", this.result);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    // setFlags replaces any earlier flags, so without keepHistory the intent
                    // carries only FLAG_ACTIVITY_NO_HISTORY.
                    if (!action.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (launchMode == 0) {
                        context.startActivity(intent);
                    } else if (launchMode == 1) {
                        ((Activity)context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
                    }
                } else {
                    // The embedded view takes the caller's layoutParams and is bound with the
                    // context cast to BaseActivity, so the context must be a BaseActivity.
                    WeShopPersonalCenterView personalCenterView = new WeShopPersonalCenterView(context);
                    personalCenterView.setLayoutParams(layoutParams);
                    personalCenterView.bind((BaseActivity)context, action, this.result);
                    container.addView(personalCenterView);
                }
            } else {
                ActionLauncher.showError((Activity)context, this.result.status.message, this.result.status);
            }
        } else {
            ActionLauncher.showError((Activity) context, context.getString(R.string.load_failure), null);
        }

        // Reached on every branch, after any activity start or view add.
        progressDialog.dismiss();
        super.onPostExecute(info);
    }

}
