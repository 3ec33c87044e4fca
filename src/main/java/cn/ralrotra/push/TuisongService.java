/*
 * Polls the push path over a raw socket and turns each returned message into an in-app broadcast.
 * onCreate starts one worker thread running run(), which calls receive() and then sleeps WAIT
 * before the next round. Any exception from an exchange is only logged, so the loop keeps going.
 * receive() reads NewLastID from the preferences, sends a hand-written HTTP/1.0 GET and parses the
 * JSON after the headers; for each message it broadcasts it and stores its NewLastID. onDestroy
 * clears running and interrupts the thread, which ends the loop at the sleep or at the next check.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import cn.ralrotra.client3198490.R;
import unnamed.ApiClient;
import unnamed.ServerConfig;

/**
 * The socket push: a plain socket to the server (the server_url resource) asks the push path
 * for the content that came after the last one received ("NewLastID" of the app's preferences),
 * once a minute while the service runs, and hands each message on as the push broadcast
 * "android.cn.zhui.push" + PushAppID, which BootReceiver turns into a notification. When the
 * system ends the service while background notification is still on, "cn.ralrotra.push.destroy"
 * has BootReceiver start it again.
 */
public class TuisongService extends Service implements Runnable {
	/**
	 * Pause between exchanges, 60,000 ms. Each socket read inside an exchange can also wait up to
	 * the 20-second timeout.
	 */
	private static final long WAIT = 60 * 1000;

	/**
	 * Written by onDestroy on the main thread and read by the worker loop; volatile lets the
	 * worker see false without other synchronisation.
	 */
	private volatile boolean running;
	private Thread thread;

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound, so no binder is offered.
		return null;
	}

	@Override
	public void onCreate() {
		ApiClient.log("TuisongService", "onCreate");
		// Set before the thread starts, so the first loop check sees true.
		running = true;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void run() {
		while (running) {
			try {
				// A failure such as no network, a timeout, bad JSON or a missing Messages array
				// only ends this round. The next round retries after the wait with the same
				// NewLastID.
				receive();
			} catch (Exception e) {
				ApiClient.log("TuisongService", "push: " + e);
			}
			try {
				// The end's interrupt can come during the exchange, and its preferences' commit takes it.
				if (running) {
					Thread.sleep(WAIT);
				}
			} catch (InterruptedException e) {
				// An interrupt during the sleep means onDestroy ran, so the thread exits instead
				// of looping again.
				return;
			}
		}
	}

	/** One exchange with the push path: every message it gives is broadcast. */
	private void receive() throws Exception {
		SharedPreferences preferences = getSharedPreferences("cn.ralrotra.client3198490_preferences", MODE_PRIVATE);
		Uri server = Uri.parse(ServerConfig.getServerUrl(this, ""));
		// LastID tells the server which content was already received, and 0 on the first run asks
		// from the start. Example: a stored 41 gives "...?LastID=41" followed by the common
		// parameters.
		String path = "/push/NewContent." + ServerConfig.extension + "?LastID=" + preferences.getLong("NewLastID", 0)
				+ ServerConfig.getCommonParams(this);
		// Host and port come from the parsed server URL.
		Socket socket = new Socket(server.getHost(), server.getPort());
		try {
			socket.setSoTimeout(20000);
			OutputStream out = socket.getOutputStream();
			// HTTP/1.0 with Connection: close makes the server end the stream after the body,
			// which is what the read loop below waits for.
			out.write(("GET " + path + " HTTP/1.0\r\nHost: " + server.getHost() + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
			out.flush();
			InputStream in = socket.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// Reads until end of stream (read returns -1), collecting headers and body together.
			while ((n = in.read(buffer)) > 0) {
				answer.write(buffer, 0, n);
			}
			String text = answer.toString("UTF-8");
			// The body starts after the first blank line (CRLF CRLF) that ends the headers.
			JSONObject json = new JSONObject(text.substring(text.indexOf("\r\n\r\n") + 4));
			// getJSONArray throws when Messages is absent, and the run loop logs that.
			JSONArray messages = json.getJSONArray("Messages");
			for (int i = 0; i < messages.length(); i++) {
				JSONObject message = messages.getJSONObject(i);
				Intent intent = new Intent("android.cn.zhui.push" + getString(R.string.PushAppID));
				intent.setPackage(getPackageName());
				intent.putExtra("SCID", message.optInt("SCID"));
				intent.putExtra("SoftID", message.optInt("SoftID"));
				intent.putExtra("NewLastID", message.optLong("NewLastID"));
				intent.putExtra("NewContent", message.optString("NewContent"));
				intent.putExtra("ZhuiType", message.optInt("ZhuiType"));
				intent.putExtra("ZhuiID", message.optInt("ZhuiID"));
				sendBroadcast(intent);
				// Stored right after each broadcast, so if a later message fails, the ones already
				// delivered are not asked for again.
				preferences.edit().putLong("NewLastID", message.optLong("NewLastID")).commit();
			}
		} finally {
			// Closed on every path, including when parsing or broadcasting throws.
			socket.close();
		}
	}

	@Override
	public void onDestroy() {
		ApiClient.log("TuisongService", "onDestroy");
		// Clearing the flag and then interrupting stops the worker whether it is sleeping or in an
		// exchange.
		running = false;
		thread.interrupt();
		SharedPreferences preferences = getSharedPreferences("cn.ralrotra.client3198490_preferences", MODE_PRIVATE);
		// The stored bgnotification setting wins. Without one, the default is whether the resource
		// IsBackgroundNotification equals "1".
		if (preferences.getBoolean("bgnotification", getString(R.string.IsBackgroundNotification).equals("1"))) {
			Intent intent = new Intent("cn.ralrotra.push.destroy");
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
		}
		super.onDestroy();
	}
}
