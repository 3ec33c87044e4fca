package unnamed;

import android.os.AsyncTask;
import android.widget.RelativeLayout;

import org.json.JSONObject;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopDetailPageView;

/**
 * Fetches an item's detail again (after cancelling the fetch before it) and shows the new detail
 * in place of the page in the activity.
 */
public final class DetailFetchTask extends AsyncTask<Object, Object, WeShopDetailData> {
	private BaseActivity activity;
	private DetailFetchTask previous;
	private ActionItem actionItem;

	public DetailFetchTask(BaseActivity activity, DetailFetchTask previous, InnerItem innerItem, ActionItem actionItem) {
		this.activity = activity;
		this.previous = previous;
		this.actionItem = actionItem;
	}

	@Override
	protected WeShopDetailData doInBackground(Object... params) {
		if (previous != null) {
			previous.cancel(true);
		}
		try {
			String url = ServerConfig.getServerUrl(activity, "") + "/weshop/item/WsItemDetails." + ServerConfig.extension
					+ "?" + actionItem.actionParam + ServerConfig.getCommonParams(activity);
			JSONObject json = HttpClient.request(activity, url, 0, true, false);
			return new WeShopDetailData(json);
		} catch (Exception e) {
			// Any failure, in the network or in parsing, gives null, and onPostExecute then
			// changes nothing.
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(WeShopDetailData detail) {
		if (detail != null && detail.status.success) {
			WeShopDetailPageView page = new WeShopDetailPageView(activity);
			page.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			page.setData(activity, actionItem, detail);
			activity.contentLayout.removeAllViews();
			activity.contentLayout.addView(page);
		}
	}
}
