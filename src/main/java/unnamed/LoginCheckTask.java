/*
 * Checks the login with the server in the background and, on success, copies the returned user ID,
 * name and key into MyApplication. The request URL is built from ServerConfig's server URL,
 * extension and common parameters. A null result shows a no-network error, and a result whose
 * status is not successful is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.R;

public final class LoginCheckTask extends AsyncTask {
	private Context context;
	private LoginResult loginResult;

	@Override
	protected final Object doInBackground(Object[] params) {
		return checkLogin();
	}

	@Override
	protected final void onPostExecute(Object param) {
		LoginResult result = (LoginResult) param;
		if (result != null) {
			if (result.status.success) {
				MyApplication.userId = loginResult.userId;
				MyApplication.userName = loginResult.userName;
				MyApplication.userKey = loginResult.userKey;
			}
		} else {
			// The context must be an Activity here, or the cast throws.
			ActionLauncher.showError((Activity) context, this.context.getString(R.string.cn_ralrotra_wbs_MyWeShopView_NoNetworkWarn), null);
		}
		super.onPostExecute(result);
	}

	public LoginCheckTask(Context context) {
		this.context = context;
	}

	private LoginResult checkLogin() {
		try {
			String url = ServerConfig.getServerUrl(this.context, "") + "/weshop/login/WsUserLoginCheck" + "."
					+ ServerConfig.extension + "?" + ServerConfig.getCommonParams(this.context);
			loginResult = new LoginResult(HttpClient.request(this.context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the request or the parsing threw, nothing was stored and this returns null.
		return loginResult;
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}
	
	
}
