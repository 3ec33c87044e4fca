/*
 * Small shared helpers: converting dp to pixels, checking the network, gating actions behind
 * login, naming cache files by MD5, formatting prices, looking up drawables by name, and
 * converting between drawables, PNG bytes and bitmaps. Each method is static and independent, so
 * they can be called in any order and hold no state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import cn.ralrotra.client3198490.MyApplication;

/**
 * Small helpers the screens share.
 */
public final class AppUtils {

	/** Density-independent pixels to pixels, rounded. */
	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the int cast rounds to the nearest pixel, because the cast truncates
		// toward zero; e.g. density 2.0 and 10.3 dp give 20.6 + 0.5 = 21.1, so 21.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Whether the device has a connected network. */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service is treated like having no active network, so the result
		// is false rather than a crash.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Whether a user is logged in. A guest is sent to the shop's login screen first, and false
	 * is returned so that the caller does nothing yet.
	 */
	public static boolean checkLogin(Context context) {
		// MyApplication.isGuest is read on every call, so the answer follows the latest login
		// state.
		if (!MyApplication.isGuest) {
			return true;
		}
		ActionItem login = new ActionItem();
		login.type = ActionLauncher.WESHOP_LOGIN;
		// The launch happens before false is returned, so the login screen is already opening when
		// the caller skips its action.
		ActionLauncher.launch(context, login, null);
		return false;
	}

	/** The MD5 of a text as 32 hex digits, used to name cache files. */
	public static String hash(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(text.getBytes("UTF-8"));
			// Signum 1 makes BigInteger read the digest as positive; %032x pads it with leading
			// zeros, so a digest starting with zero bytes still gives 32 digits.
			return String.format("%032x", new BigInteger(1, bytes));
		} catch (Exception e) {
			// If MD5 or UTF-8 is unavailable, the decimal hashCode is used as a shorter name; a
			// null text throws again here.
			return String.valueOf(text.hashCode());
		}
	}

	/** A price with two decimals, e.g. "12.5" gives "12.50"; a text that is no number stays. */
	public static String formatPrice(String price) {
		try {
			// Any parse failure is caught, including a null price (Double.parseDouble throws on
			// null), so null comes back as null and "abc" as "abc".
			return String.format("%.2f", Double.parseDouble(price));
		} catch (Exception e) {
			return price;
		}
	}

	/** The id of the drawable of that name in this app, 0 if there is none. */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** A drawable drawn at its own size, as PNG bytes. */
	public static byte[] fromDrawable(Drawable drawable) {
		// Drawables without an intrinsic size report -1; clamping to 1 keeps Bitmap.createBitmap
		// from rejecting a zero or negative size.
		int width = Math.max(1, drawable.getIntrinsicWidth());
		int height = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Bounds must be set before draw, or the drawable paints into its old or empty bounds.
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect here.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** PNG (or JPEG) bytes as a bitmap. */
	public static Bitmap toBitmap(byte[] bytes) {
		// BitmapFactory returns null when the bytes cannot be decoded, so callers must handle a
		// null bitmap.
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
