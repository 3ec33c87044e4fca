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

/**
 * Fetches item details in the background, then opens them in a new activity or embeds them in
 * layoutRelative, depending on openType.
 */
public final class ItemDetailLoadTask extends AsyncTask {
	private Context context;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private ActionItem ai;
	private int openType;
	private LoadingDialog pd;
	private InnerItem innerItem;
	private LayoutRelative layoutRelative;
	
	public ItemDetailLoadTask(Context context, ActionItem ai, int openMode, InnerItem innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.ai = ai;
		this.openType = openMode;
		this.innerItem = innerItem;
		this.layoutRelative = layoutRelative;
		this.layoutParams = layoutParams;
		
		// The loading dialog is shown on construction and dismissed on every outcome in
		// onPostExecute.
		pd = LoadingDialog.create(context);
		pd.show();
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchItemDetail();
	}

	private WeShopDetailData itemInfo;
	
	/**
	 * Any exception is swallowed and itemInfo stays null, which onPostExecute reports as a
	 * connection error.
	 */
	private WeShopDetailData fetchItemDetail() {
		try {
			String urlPath = ServerConfig.getServerUrl(context, "") + "/weshop/item/WsItemDetails." + ServerConfig.extension
					+ "?" + ai.actionParam + ServerConfig.getCommonParams(context);
			JSONObject jso = HttpClient.request(context, urlPath, 0, true, false);
			itemInfo = new WeShopDetailData(jso);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return itemInfo;
	}

	@Override
	protected final void onPostExecute(Object result) {
		WeShopDetailData weShopDetailData = (WeShopDetailData)result;
		if (itemInfo != null) {
			if (itemInfo.status.success) {
				// Non-negative openType builds an intent: 0 starts the activity, 1 starts it for
				// result 60234. Negative embeds the detail view inline.
				if (openType >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WeShopItemInfo", itemInfo);
					intent.putExtra("ActionItem", ai);
					intent.putExtra("ZID", ai.zid);
					intent.putExtra("ActionID", ai.actionId);
					intent.putExtra("SourceID", ai.sourceId);
					intent.putExtra("ActionParam", ai.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if(!ai.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
			    	if(openType == 0) {
			    		context.startActivity(intent);
			    	} else if(openType == 1) {
			    		((Activity) context).startActivityForResult(intent, 60234);
			    	}
				} else {
					WeShopDetailPageView rpv = new WeShopDetailPageView(context);
					rpv.setLayoutParams(layoutParams);
					// On this path context must be a BaseActivity, or the cast throws.
					rpv.setData((BaseActivity) context, ai, itemInfo);
					layoutRelative.addView(rpv);
				}			
			} else {
				ActionLauncher.showError((Activity) context, itemInfo.status.message, itemInfo.status);
			}			
		} else {
			ActionLauncher.showError((Activity) context, context.getString(R.string.err_text_connect_server), null);
		}
		pd.dismiss();
		
		super.onPostExecute(weShopDetailData);
	}
	
}
