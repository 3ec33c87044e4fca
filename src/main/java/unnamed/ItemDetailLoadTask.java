/*
 * Loads one shop item's detail from the server off the UI thread, then opens it in a new
 * BaseActivity or draws it inline. The constructor shows a loading dialog at once. doInBackground
 * fetches the JSON and parses it into the itemInfo field. onPostExecute runs on the UI thread: it
 * reads that field, picks a display path by openType, and then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import org.json.JSONObject;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.component.LayoutRelative;
import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class ItemDetailLoadTask extends AsyncTask {
	private Context context;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private ActionItem actionItem;
	/**
	 * openType 0 starts the detail screen plainly and 1 starts it for a result. A negative value
	 * adds a detail view to layoutRelative instead of starting a screen.
	 */
	private int openType;
	private LoadingDialog loadingDialog;
	private InnerItem innerItem;
	private LayoutRelative layoutRelative;
	
	public ItemDetailLoadTask(Context context, ActionItem actionItem, int openMode, InnerItem innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.openType = openMode;
		this.innerItem = innerItem;
		this.layoutRelative = layoutRelative;
		this.layoutParams = layoutParams;
		
		// The dialog is shown in the constructor, so the task must be built on the UI thread; only
		// onPostExecute closes it.
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchItemDetail();
	}

	private WeShopDetailData itemInfo;
	
	/**
	 * The URL is the server base, then the item path, then actionParam after '?', then the common
	 * params. A failure in the request or in parsing is only logged and leaves itemInfo null,
	 * which onPostExecute reports as a connection error.
	 */
	private WeShopDetailData fetchItemDetail() {
		try {
			String url = ServerConfig.getServerUrl(context, "") + "/weshop/item/WsItemDetails." + ServerConfig.extension
					+ "?" + actionItem.actionParam + ServerConfig.getCommonParams(context);
			JSONObject json = HttpClient.request(context, url, 0, true, false);
			itemInfo = new WeShopDetailData(json);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return itemInfo;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (itemInfo != null) {
			if (itemInfo.status.success) {
				if (openType >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WeShopItemInfo", itemInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the detail screen is kept out of the back stack once
					// the user leaves it.
					if(!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
			    	if(openType == 0) {
			    		context.startActivity(intent);
			    	} else if(openType == 1) {
			    		((Activity) context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
			    	}
				} else {
					WeShopDetailPageView detailView = new WeShopDetailPageView(context);
					detailView.setLayoutParams(layoutParams);
					detailView.setData((BaseActivity) context, actionItem, itemInfo);
					layoutRelative.addView(detailView);
				}			
			} else {
				// The server answered but refused, so its own message and status are shown.
				ActionLauncher.showError((Activity) context, itemInfo.status.message, itemInfo.status);
			}			
		} else {
			ActionLauncher.showError((Activity) context, context.getString(R.string.err_text_connect_server), null);
		}
		loadingDialog.dismiss();
		
		super.onPostExecute(result);
	}
	
}
