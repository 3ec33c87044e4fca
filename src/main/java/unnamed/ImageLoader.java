/*
 * Keeps a bitmap cache per URL and size, plus a record of which image each view wants. loadImage
 * answers from the cache at once or starts an ImageLoadTask. That task reaches the context, the
 * cache and the pending map through the static accessors below. Both maps are guarded by locking
 * on the cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads images into image views off the UI thread, keeping the loaded bitmaps in memory. The
 * placeholder shows until the image is there. width and height (0 for the image's own size)
 * scale the bitmap; source 5 reads a local file path (or the thumbnail of a media store image
 * id) instead of a URL. The tag is not used.
 */
public final class ImageLoader {
	private final Context context;
	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	/** The image each view waits for, so that a reused view does not get an older image. */
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void loadImage(Context context, String url, ImageView view, int width, int height,
			String tag, int source) {
		loadImage(context, url, view, null, width, height, tag, source);
	}

	public void loadImage(Context context, String url, ImageView view, Bitmap placeholder,
			int width, int height, String tag, int source) {
		if (view == null) {
			return;
		}
		// Each size is cached on its own: url a.jpg at width 300 and height 0 gives the key
		// "a.jpg@300x0".
		final String key = url + "@" + width + "x" + height;
		Bitmap cached;
		synchronized (cache) {
			// This is recorded before the cache check, so even a cache hit or an empty url
			// replaces the view's older request. A slower earlier task then cannot overwrite the
			// view.
			pending.put(view, key);
			cached = cache.get(key);
		}
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (placeholder != null) {
			view.setImageBitmap(placeholder);
		}
		// For a null or empty url the placeholder, if any, stays and nothing is loaded.
		if (url == null || url.equals("")) {
			return;
		}
		new ImageLoadTask(this, view, key, url, width, height, source).execute();
	}

	public static Context getContext(ImageLoader loader) {
		return loader.context;
	}

	public static HashMap<String, Bitmap> getCache(ImageLoader loader) {
		return loader.cache;
	}

	public static Map<ImageView, String> getPending(ImageLoader loader) {
		return loader.pending;
	}
}
