/*
 * Loads a shop's home data in the background and then shows it. The constructor shows a loading
 * dialog, doInBackground requests the shop index URL built from the action's parameters and stores
 * the parsed ShopHomeData, and onPostExecute on the UI thread does one of three things. It starts
 * BaseActivity with the data, embeds a WeShopShopHomeView in the given container, or shows an
 * error. The dialog is dismissed at the end of onPostExecute on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.component.LayoutRelative;
import cn.ralrotra.client3198490.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask<Object, Object, ShopHomeData>
{
	private LoadingDialog progressDialog;
	private Context context;
	private ActionItem actionItem;
	/**
	 * A value of 0 starts the activity, 1 starts it for a result, and any negative value embeds
	 * the view; other positive values only dismiss the dialog.
	 */
	private int startMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private ShopHomeData shopHome;
	private Intent intent;
	
	public ShopHomeLoadTask(Context context, ActionItem actionItem, int startMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.startMode = startMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(context);
        progressDialog.show();
	}
	
	@Override
	protected void onPostExecute(ShopHomeData result)
	{
		// shopHome stays null when the request throws, and that leads to the generic error
		// message.
		if (shopHome != null)
		{
			if (shopHome.result.success)
			{
				// a negative mode embeds the shop view into the container instead of opening an activity
				if (startMode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopHomeIndex", shopHome);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the new activity is not kept in the back stack once the
					// user leaves it.
					if (!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(startMode == 0)
						context.startActivity(intent);
					else if(startMode == 1)
						((Activity)context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
				} else
				{
					WeShopShopHomeView shopView = new WeShopShopHomeView(context);
					shopView.setLayoutParams(layoutParams);
					// Embedding casts the context to BaseActivity, just as the error paths need it
					// to be an Activity.
					shopView.bind((BaseActivity)context, actionItem, shopHome);
					container.addView(shopView);
				}
			} else
			{
				ActionLauncher.showError((Activity)context, shopHome.result.message, shopHome.result);
			}
		} else
		{
			ActionLauncher.showError((Activity)context, context.getString(2131165199), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	@Override
	protected ShopHomeData doInBackground(Object... params)
	{
		return loadShopHome();
	}
	
	private ShopHomeData loadShopHome()
	{
		try
		{
            // Yields host + "/weshop/shop/wsindex." + extension + "?" + the action params + the
            // common params.
            String url = ServerConfig.getServerUrl(context, "") + "/weshop/shop/wsindex." + ServerConfig.extension + "?" + actionItem.actionParam + ServerConfig.getCommonParams(context);
            shopHome = new ShopHomeData(HttpClient.request(context, url, 0, true, false));
		} catch (Exception ex)
		{
			ex.printStackTrace();
			progressDialog.dismiss();
		}
		return shopHome;
	}
}
