/*
 * Performs blocking HTTP exchanges through java.net.HttpURLConnection and turns the answer body
 * into a JSONObject, a UTF-8 string or a Bitmap. Every public method first calls open, which sets
 * timeouts and optional headers without connecting. It then calls readAll, which starts the
 * exchange and reads the whole body into memory, and it disconnects in its finally block. The
 * calls block, so they belong off the UI thread. The only shared state they read is
 * ServerConfig.loginString.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GETs (and the POSTs of an upload and of a password change) to the server. request parses the answer as a JSON document, getString hands
 * back its text, downloadBitmap decodes an image. The int is the timeout in seconds (0 for the
 * default of 20); sendLogin adds the stored login as the "LoginStr" header, noCache asks every
 * cache on the way to pass the request on.
 */
public final class HttpClient {

	public static JSONObject request(Context context, String url, int timeout, boolean sendLogin,
			boolean noCache) throws IOException, JSONException {
		// Throws JSONException when the body is not a JSON object, for example an HTML page; 4xx
		// and 5xx bodies are parsed as well, since readAll returns them.
		return new JSONObject(getString(context, url, timeout, sendLogin, noCache));
	}

	public static String getString(Context context, String url, int timeout, boolean sendLogin,
			boolean noCache) throws IOException {
		ApiClient.log("HttpClient", url);
		HttpURLConnection connection = open(url, timeout, sendLogin, noCache);
		try {
			// The body is always decoded as UTF-8, whatever charset the answer declares.
			return new String(readAll(connection), "UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	/** POSTs data of the given content type; the answer is parsed as a JSON document. */
	public static JSONObject post(Context context, String url, byte[] data, String contentType, int timeout,
			boolean sendLogin) throws IOException, JSONException {
		ApiClient.log("HttpClient", "POST " + url);
		HttpURLConnection connection = open(url, timeout, sendLogin, false);
		try {
			// Output and method must be set before getOutputStream, which opens the connection;
			// after that the request can no longer be changed.
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", contentType);
			OutputStream out = connection.getOutputStream();
			try {
				out.write(data);
			} finally {
				out.close();
			}
			return new JSONObject(new String(readAll(connection), "UTF-8"));
		} finally {
			connection.disconnect();
		}
	}

	public static Bitmap downloadBitmap(Context context, String url) throws IOException {
		HttpURLConnection connection = open(url, 0, false, false);
		try {
			byte[] bytes = readAll(connection);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} finally {
			connection.disconnect();
		}
	}

	private static HttpURLConnection open(String url, int timeout, boolean sendLogin, boolean noCache)
			throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// A timeout of 0 or less means 20 seconds; 5 gives 5000 ms, used both for connecting and
		// for each read.
		int millis = (timeout > 0 ? timeout : 20) * 1000;
		connection.setConnectTimeout(millis);
		connection.setReadTimeout(millis);
		// The header is left out when no login is stored, even if sendLogin is true.
		if (sendLogin && ServerConfig.loginString != null) {
			connection.setRequestProperty("LoginStr", ServerConfig.loginString);
		}
		if (noCache) {
			connection.setRequestProperty("Cache-Control", "no-cache");
		}
		return connection;
	}

	private static byte[] readAll(HttpURLConnection connection) throws IOException {
		int code = connection.getResponseCode();
		// From 400 up the error stream is read, so a server's error body reaches the caller like a
		// normal answer; a 500 with a JSON status body is returned, not thrown.
		InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
		if (in == null) {
			// An error answer without any body becomes an IOException naming the status, for
			// example "HTTP 404".
			throw new IOException("HTTP " + code);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		try {
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}
}
