/*
 * Fetches the first page of 20 favorites for an action in the background, with a loading dialog
 * shown from construction until onPostExecute. The query is the action item's actionParam plus
 * paging and common parameters. On success, a target of 0 or more builds an Intent to BaseActivity
 * carrying the list and the action's fields. A negative target instead adds a CListView filled
 * with the result to the given container. Failures show an error through ActionLauncher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.component.LayoutRelative;
import cn.ralrotra.client3198490.view.CListView;

public final class FavListTask extends AsyncTask<Object, Object, Object> {
	public FavListTask(final Context context, final ActionItem actionItem, final int target, final InnerItem innerItem, final LayoutRelative container, final RelativeLayout.LayoutParams layoutParams){
		this.context = context;
		this.actionItem = actionItem;
		this.target = target;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is shown in the constructor, so it is visible before execute is called.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(final Object... params) {
		return fetchFavList();
	}
	
	@Override
	protected final void onPostExecute(final Object result){
		// The field set in fetchFavList is tested rather than the parameter; both hold the same
		// object because doInBackground returns it.
		if (this.result != null) {
			if (this.result.status.success){
				// A target of 0 starts the activity directly, and 1 starts it for a result with
				// ActionLauncher.REQUEST_CODE. Any other non-negative value builds the Intent but
				// starts nothing.
				if (this.target >= 0){
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ListInfo", this.result);
					this.intent.putExtra("ActionItem", actionItem);
					this.intent.putExtra("ZID", actionItem.zid);
					this.intent.putExtra("ActionID", actionItem.actionId);
					this.intent.putExtra("SourceID", actionItem.sourceId);
					this.intent.putExtra("ActionParam", actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					if (!this.actionItem.keepHistory) {
						// setFlags replaces every flag, leaving only FLAG_ACTIVITY_NO_HISTORY.
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.target == 0){
						this.context.startActivity(this.intent);
					}
					else if (this.target == 1){
						((Activity)context).startActivityForResult(this.intent, ActionLauncher.REQUEST_CODE);
					}
				} 
				else {
					CListView view = new CListView(context);
					view.setLayoutParams(this.layoutParams);
					view.setData((BaseActivity)this.context, actionItem, this.result);
					this.container.addView(view);
				}
			} 
			else {
				ActionLauncher.showError((Activity)this.context, this.result.status.message, this.result.status);
			}
		} 
		else{
			// A null result means the request threw, so a string resource is shown instead of a
			// server message.
			ActionLauncher.showError((Activity)this.context, this.context.getString(2131165199), null);
		}
		// The dialog is dismissed here on every path; after an exception it was also dismissed in
		// fetchFavList.
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}
	
	private ContentListResult fetchFavList(){
		try {
			String url = ServerConfig.getServerUrl(context, "") 
					+ "/weshop/item/WsItemFavList." + ServerConfig.extension + "?" 
					+ this.actionItem.actionParam + "&CurrentPage=1&PageSize=20" + ServerConfig.getCommonParams(context);
			this.result = new ContentListResult(HttpClient.request(context, url,0, true, false));
		} 
		catch (Exception e){
			e.printStackTrace();
			this.progressDialog.dismiss();
		}
		return this.result;
	}
	
	private ContentListResult result;
	private Context context;
	private Intent intent;
	private LoadingDialog progressDialog;
	private int target;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
}
