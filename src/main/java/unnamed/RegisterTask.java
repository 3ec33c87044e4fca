/*
 * Registers a new account automatically, requesting it on a background thread and handling the
 * reply on the UI thread. doInBackground calls the server's auto-register URL and keeps the parsed
 * RegisterResult, its success flag and its message. onPostExecute then either saves the
 * credentials, marks the app registered and releases the activity's latch, or posts
 * RegisterFailRunnable when a reply reported failure.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client3198490.main;

/**
 * 自动注册任务
 * 
 */

public final class RegisterTask extends AsyncTask {

	private String title;

	public RegisterTask(Context context) {
		this.context = context;
	}

	Context context;
	private boolean success = false;
	RegisterResult result;

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			// The URL is the server base, then /passport/UserRegAuto. plus ServerConfig.extension,
			// then a DevName query from a string resource, then the device parameters appended as
			// returned.
			String url = ServerConfig.getServerUrl(this.context, "")
					+ "/passport/UserRegAuto." + ServerConfig.extension + "?DevName="
					+ this.context.getString(2131165724)
					+ ServerConfig.getDeviceParams(context);
			this.result = new RegisterResult(HttpClient.getString(this.context, url, 0, false, true));
			this.success = result.status.success;
			this.title = result.status.message;
		} catch (Exception e) {
			// Any exception leaves success false. If it came before RegisterResult was assigned,
			// result also stays null, which onPostExecute treats as no reply.
			e.printStackTrace();
		}
		// The boolean is boxed and passed to onPostExecute, which reads the success field instead.
		return this.success;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (success) {
			ServerConfig.loginString = this.result.loginString;
			String password = this.result.password;
			String alertmsg = context.getString(2131165268);
			alertmsg += "：\n\n"
					+ this.context.getString(2131165256) + "："
					+ this.result.username
					+ this.context.getString(2131165249) + "："
					+ password + "\n\n"
					+ this.context.getString(2131165404);
			// The notice dialog appears only when this string resource is empty. The credentials
			// below are saved either way.
			if (this.context.getString(2131165719).equals("")) {
				new AlertDialog.Builder(this.context)
						.setIcon(2130837672).setTitle(this.title)
						.setMessage(alertmsg).show();
			}

			// Credentials go into the private "login" preferences, and commit writes them
			// synchronously.
			SharedPreferences reg = this.context.getSharedPreferences("login",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = reg.edit();
			editor.putString("loginstr", this.result.loginString);
			editor.putString("username", this.result.username);
			editor.putString("password", password);
			editor.commit();
			main.isRegistered = true;
			ApiClient.log("reg success");
			main.onRegistered(this.context);
			// Counting the latch down releases whatever waits on main.getLatch(), and it happens
			// only after the login string and stored credentials are in place.
			main.getLatch().countDown();
			ApiClient.log("ZhuiDebug", "latch.countDown()");

		} else if (this.result != null) {
			// A reply that reported failure posts RegisterFailRunnable. When no result was parsed,
			// nothing is shown.
			main.getHandler().post(new RegisterFailRunnable(this));
		}
		super.onPostExecute(result);
	}

}
