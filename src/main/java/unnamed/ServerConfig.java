/*
 * Static settings that build request URLs. getServerUrl picks the base address, and
 * getCommonParams appends the app id, login string and location. getDeviceParams puts the device
 * id and model in front of those. The static fields are shared across the process, so a change to
 * loginString or location affects every request built later.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.net.URLEncoder;

import cn.ralrotra.client3198490.R;

/**
 * Where the server is and what every request carries. The server's address is the string
 * resource server_url; every path ends in "." + extension; getCommonParams gives the query
 * parameters (each starting with "&") that identify the app, the login and the location.
 */
public final class ServerConfig {
	/** The extension of every server page, as in "/utility/Config." + extension. */
	public static String extension = "aspx";
	/** The stored login ("loginstr" of the "login" preferences); empty before registering. */
	public static String loginString = "";
	/** The last location fix as "lat,lng", empty while there is none. */
	public static String location = "";

	/** The server's base URL: the given host when there is one, else the server_url resource. */
	public static String getServerUrl(Context context, String host) {
		// An empty host counts as none, so "" also falls back to the resource.
		if (host != null && !host.equals("")) {
			return host;
		}
		return context.getString(R.string.server_url);
	}

	/** The parameters every request carries, each as "&name=value". */
	public static String getCommonParams(Context context) {
		// AppId is appended unencoded, so the resource must already be URL-safe. The other two are
		// encoded, with null sent as an empty value; for example, "1.5,2.5" becomes "1.5%2C2.5"
		// and a space becomes "+".
		return "&AppId=" + context.getString(R.string.AppId)
				+ "&LoginStr=" + URLEncoder.encode(loginString == null ? "" : loginString)
				+ "&Loc=" + URLEncoder.encode(location == null ? "" : location);
	}

	/** The device's description that registration sends, each as "&name=value". */
	public static String getDeviceParams(Context context) {
		// ANDROID_ID can be null, and null is sent as an empty DevId rather than the text "null".
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Device values come first and the common ones follow, giving
		// "&DevId=…&DevModel=…&AppId=…&LoginStr=…&Loc=…".
		return "&DevId=" + URLEncoder.encode(deviceId == null ? "" : deviceId)
				+ "&DevModel=" + URLEncoder.encode(Build.MODEL == null ? "" : Build.MODEL)
				+ getCommonParams(context);
	}
}
