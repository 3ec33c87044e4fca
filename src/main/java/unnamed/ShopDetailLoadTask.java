/*
 * Loads one shop location's detail in the background. It then either launches a BaseActivity
 * screen with that detail or adds a detail panel to a given container. The constructor shows a
 * loading dialog at once, doInBackground fetches through loadShopDetail, and onPostExecute picks
 * the path by launchMode and dismisses the dialog. launchMode 0 starts the screen, 1 starts it for
 * a result, and a negative value builds the panel in place. Any other positive value builds the
 * intent but starts nothing.
 */
package unnamed;

import cn.ralrotra.client3198490.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.component.LayoutRelative;
import cn.ralrotra.client3198490.view.WeShopAroundDetailView;

public final class ShopDetailLoadTask extends AsyncTask {
	private ActionItem actionItem;
	private InnerItem innerItem;
	private Context context;
	private int launchMode;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	/**
	 * Stays null when the device is offline or when the request throws before this is assigned.
	 */
	private ShopDetailResult result;
	private int locId;
	private Intent intent;
	private LoadingDialog progressDialog;	

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadShopDetail();
	}

	@Override
	protected final void onPostExecute(Object resultObject) {
		ShopDetailResult shopDetailResult = (ShopDetailResult) resultObject;
		if (shopDetailResult != null && shopDetailResult.detail != null) {
			if (this.launchMode >= 0) {
				ApiClient.log("ZhuiDebug", "ActionHandle  shopDetail...." + this.actionItem.type);
				ApiClient.log("ZhuiDebug", "ActionHandle  shopDetail...." + shopDetailResult);
				// The intent carries the detail and the whole action item, plus its zid, actionId,
				// sourceId and actionParam as separate extras, and the inner item.
				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("AroundShopDetail", shopDetailResult.detail);
				this.intent.putExtra("ActionItem", this.actionItem);
				this.intent.putExtra("ZID", this.actionItem.zid);
				this.intent.putExtra("ActionID", this.actionItem.actionId);
				this.intent.putExtra("SourceID", this.actionItem.sourceId);
				this.intent.putExtra("ActionParam", this.actionItem.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
				// Unless keepHistory is set, the launched screen is kept out of the history stack.
				if (!actionItem.keepHistory) {
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				if (this.launchMode == 0) {
					this.context.startActivity(this.intent);
				} else if (this.launchMode == 1) {
					((Activity) this.context).startActivityForResult(this.intent, ActionLauncher.REQUEST_CODE);
				}
			} else {
				// The panel is bound with the context cast to BaseActivity, so this mode needs a
				// BaseActivity context. The panel is added to the container with the given layout
				// params.
				WeShopAroundDetailView panel = new WeShopAroundDetailView(this.context);
				panel.setLayoutParams(this.layoutParams);
				panel.bind((BaseActivity) this.context, shopDetailResult.detail);
				this.container.addView(panel);
			}
		} else {
			// A null result or missing detail shows an error message instead, the no-network one when
			// offline. context must be an Activity.
			ActionLauncher.showError((Activity) this.context, this.context.getString(AppUtils.isNetworkAvailable(this.context)
					? R.string.Local_AroundShopDetail_Error : R.string.no_network_message), null);
		}
		// The dialog is dismissed on every path here. When the request threw, loadShopDetail has
		// already dismissed it once.
		this.progressDialog.dismiss();
		super.onPostExecute(shopDetailResult);
	}

	public ShopDetailLoadTask(Context context, ActionItem actionItem, int launchMode, int locId, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.actionItem = actionItem;
		this.context = context;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.locId = locId;
		// The dialog is shown during construction, before execute is called.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	/**
	 * Runs on the worker thread. It returns null when offline or when the request throws; onPostExecute
	 * then tells the user.
	 */
	private ShopDetailResult loadShopDetail() {
		try {
			if (AppUtils.isNetworkAvailable(context)) {
				// The URL joins the server address, the location-detail path with
				// ServerConfig.extension, locId and the common parameters.
				String url = ServerConfig.getServerUrl(this.context, "") + "/weshop/shoploc/wslocdetails."
						+ ServerConfig.extension + "?locId=" + this.locId + ServerConfig.getCommonParams(this.context);
				this.result = new ShopDetailResult(HttpClient.request(this.context, url, 0, true, false));
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.progressDialog.dismiss();
		}
		return this.result;
	}
}
