/*
 * Fetches a page for an action item on a background thread, then either starts BaseActivity with
 * the page and action as intent extras or builds a detail view inside a supplied container. The
 * constructor shows a loading dialog. fetchPage stores its result in the page field. onPostExecute
 * reads that field, picks the path from mode and showType, and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.component.LayoutRelative;
import cn.ralrotra.client3198490.view.CommodityDetailPageView;
import cn.ralrotra.client3198490.view.ContentShowView;
import cn.ralrotra.client3198490.view.PersonDetailPageView;
import cn.ralrotra.client3198490.view.WeiboDetailPageView;

public final class ContentOpenTask extends
		AsyncTask<Object, Integer, Object>
{
	private LoadingDialog progressDialog;
	private ActionItem action;
	private HtmlPage page;
	private String param;
	private int mode;
	private Context context;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchPage();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		// A null page means the fetch threw, so a generic message is shown; a page with a failed
		// status shows its own message and status instead.
		if (page != null) {
			if (page.status.success) {
				if (mode>=0) {
					intent= new Intent(context, BaseActivity.class);
					intent.putExtra("HtmlPageInfo", page);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					
					// Without keepHistory the launched screen stays out of the back stack.
					if (!action.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					
					// Mode 1 casts the context to Activity so the result comes back under
					// ActionLauncher.REQUEST_CODE.
					if (mode==0)
						context.startActivity(intent);
					else if (mode==1)
						((Activity) context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
				}
				else {
					// showType 0 and any unknown value get ContentShowView, 2 the commodity view,
					// 3 the weibo view and 301 the person view. Each uses the caller's layout
					// params and needs the context to be a BaseActivity.
					switch(action.showType) {
						case 0:
							ContentShowView contentShow = new ContentShowView(context);
							contentShow.setLayoutParams(layoutParams);
							contentShow.init( (BaseActivity) context, action, page);
							container.addView(contentShow);
							break;
						case 2:
							CommodityDetailPageView commodityDetailShow = new CommodityDetailPageView(context);
							commodityDetailShow.setLayoutParams(layoutParams);
							commodityDetailShow.init( (BaseActivity) context, action, page);
							container.addView(commodityDetailShow);
							break;
						case 3:
							WeiboDetailPageView weiboDetailShow = new WeiboDetailPageView(context);
							weiboDetailShow.setLayoutParams(layoutParams);
							weiboDetailShow.init( (BaseActivity) context, action, page);
							container.addView(weiboDetailShow);
							break;
						case 301:
							PersonDetailPageView personDetailShow = new PersonDetailPageView(context);
							personDetailShow.setLayoutParams(layoutParams);
							personDetailShow.init( (BaseActivity) context, action, page);
							container.addView(personDetailShow);
							break;
						default:
							ContentShowView tempShow = new ContentShowView(context);
							tempShow.setLayoutParams(layoutParams);
							tempShow.init( (BaseActivity) context, action, page);
							container.addView(tempShow);
							break;
					}
				}
			}
			else
				ActionLauncher.showError((Activity)context, page.status.message, page.status);
		}
		else
			ActionLauncher.showError((Activity)context, context.getString(R.string.baseinfo6), null);
		
		// Reached on every path, so the dialog opened in the constructor does not stay up after
		// the task ends.
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	/**
	 * @param mode 0-直接打开，1-startActivityForResult，负数-在容器中显示
	 */
	public ContentOpenTask(Context context, ActionItem action, String param, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.action = action;
		this.param = param;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}
	
	/**
	 * Any exception is printed and leaves page null, which onPostExecute then reports as an error.
	 */
	private HtmlPage fetchPage() {
		try {
		// Types 2, 3 and 301 request a width of 200 with an empty source id, and 3 and 301 use the
		// detail loader. Every other type computes a width from the screen and passes the action's
		// source id.
		switch(action.showType) {
			case 2:
				// The caller's param is appended directly to actionParam, with no separator added.
				page = ApiClient.loadPage(context, action.zid, action.actionId, "", action.actionParam+param, 1, 0, "", "", 200, action, true);
				break;
			case 3:
			case 301:
				page = ApiClient.loadDetailPage(context, action.zid, action.actionId, "", action.actionParam+param, 1, 0, "", "", 200, action, true);
				break;
			default:
				DisplayMetrics dm = new DisplayMetrics();
				((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
				// A 720-pixel-wide screen requests 680; only a width of exactly 40 yields 0 and
				// falls back to 280.
				int htmlWidth = dm.widthPixels-40;
				if (htmlWidth==0)
					htmlWidth = 280;
				
				SharedPreferences preferences = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
				// Defaults to 0 when the htmlshow preference was never set.
				int noOptimize = preferences.getInt("NoOptimize", 0);
				
				page = ApiClient.loadPage(context,action.zid, action.actionId, action.sourceId, action.actionParam+param, 1, noOptimize, "", "", htmlWidth, action, false);
				break;
		}
		} catch (Exception e) { e.printStackTrace(); }
		
		return page;
	}
}
