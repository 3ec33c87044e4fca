package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;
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
		final String key = url + "@" + width + "x" + height;
		Bitmap cached;
		synchronized (cache) {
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
		if (url == null || url.equals("")) {
			return;
		}
		new LoadTask(view, key, url, width, height, source).execute();
	}

	private final class LoadTask extends AsyncTask<Object, Object, Bitmap> {
		private final ImageView view;
		private final String key;
		private final String url;
		private final int width;
		private final int height;
		private final int source;

		LoadTask(ImageView view, String key, String url, int width, int height, int source) {
			this.view = view;
			this.key = key;
			this.url = url;
			this.width = width;
			this.height = height;
			this.source = source;
		}

		@Override
		protected Bitmap doInBackground(Object... params) {
			try {
				Bitmap bitmap = source != 5 ? HttpClient.downloadBitmap(context, url)
						: url.matches("\\d+") ? MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(),
								Long.parseLong(url), MediaStore.Images.Thumbnails.MINI_KIND, null)
						: BitmapFactory.decodeFile(url);
				if (bitmap != null && width > 0) {
					int h = height > 0 ? height : bitmap.getHeight() * width / Math.max(1, bitmap.getWidth());
					bitmap = Bitmap.createScaledBitmap(bitmap, width, Math.max(1, h), true);
				}
				return bitmap;
			} catch (Exception e) {
				ApiClient.log("ImageLoader", url + ": " + e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap == null) {
				return;
			}
			synchronized (cache) {
				cache.put(key, bitmap);
				if (!key.equals(pending.get(view))) {
					return;
				}
			}
			view.setImageBitmap(bitmap);
		}
	}
}
