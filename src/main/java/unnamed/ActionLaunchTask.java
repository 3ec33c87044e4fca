/*
 * Fetches the user's info off the UI thread, then opens BaseActivity with the action's details,
 * inserts a user-info view into a given container, or shows an error. The constructor shows a
 * loading dialog at once, doInBackground calls loadUserInfo, and onPostExecute picks the outcome
 * and dismisses the dialog. launchMode picks the path: 0 starts the activity, 1 starts it for a
 * result, and a negative value builds the inline view instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.component.LayoutRelative;
import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class ActionLaunchTask extends AsyncTask {
	private Context context;
	private Intent intent;
	private ActionItem action;
	private int launchMode;
	private LoadingDialog dialog;
	private UserInfoResponse userInfo;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;
	private String plusParams;

	public ActionLaunchTask(Context context, ActionItem action,
			String plusParams, int launchMode, InnerItem innerItem,
			LayoutRelative container,
			RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
		this.plusParams = plusParams;
		// The dialog is shown when the task is constructed, even before execute is called, and
		// onPostExecute is the only place that dismisses it.
		this.dialog = LoadingDialog.create(this.context);
		this.dialog.show();
	}

	/**
	 * An exception from the fetch is printed and swallowed, so the method returns the field's
	 * earlier value. On a first run that value is null, which onPostExecute treats as a failed
	 * load.
	 */
	private UserInfoResponse loadUserInfo() {
		try {
			userInfo = ApiClient.fetchUserInfo(this.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userInfo;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadUserInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// result is the same object loadUserInfo stored in userInfo, which is why the branches
		// below can read this.userInfo directly.
		UserInfoResponse info = (UserInfoResponse) result;
		if (info != null) {
			if (!info.result.success)
				ActionLauncher.showError((Activity) this.context,
						info.result.message, info.result);
			else if (launchMode >= 0) {
				intent = new Intent(this.context, BaseActivity.class);
				intent.putExtra("UserInfo", this.userInfo);
				intent.putExtra("PlusParams", this.plusParams);
				intent.putExtra("ActionItem", this.action);
				intent.putExtra("ZID", this.action.zid);
				intent.putExtra("ActionID", this.action.actionId);
				intent.putExtra("SourceID", this.action.sourceId);
				intent.putExtra("ActionParam", this.action.actionParam);
				intent.putExtra("InnerItem", this.innerItem);
				// The flag is set only for actions with keepHistory false.
				if (!this.action.keepHistory)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				if (launchMode == 0)
					context.startActivity(intent);
				else if (launchMode == 1)
					((Activity) context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
			} else {
				// A negative launchMode adds the view to container with the stored params. context
				// must be a BaseActivity on this path, or the cast in bind fails.
				WeShopUserInfoView userInfoView = new WeShopUserInfoView(
						this.context);
				userInfoView.setLayoutParams(this.params);
				userInfoView.bind((BaseActivity) this.context,
						this.userInfo, this.plusParams);
				container.addView(userInfoView);
			}
		} else
			ActionLauncher.showError((Activity) this.context,
					context.getString(2131165199), null);

		// Reached after the success, server-error and null branches alike, so the dialog closes on
		// every outcome.
		dialog.dismiss();
		super.onPostExecute(info);
	}

}
