/*
 * AsyncTask for one request of an ImageLoader. doInBackground fetches and scales the bitmap on a
 * worker thread. onPostExecute runs on the UI thread, stores the bitmap in the loader's cache
 * under key, and shows it only if the loader's pending map still assigns key to the view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

/** Loads one image of an ImageLoader off the UI thread and shows it if its view still waits for it. */
final class ImageLoadTask extends AsyncTask<Object, Object, Bitmap> {
	private final ImageLoader owner;
	private final ImageView view;
	private final String key;
	private final String url;
	private final int width;
	private final int height;
	private final int source;

	ImageLoadTask(ImageLoader owner, ImageView view, String key, String url, int width, int height, int source) {
		this.owner = owner;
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
			// In source 5 an all-digit url is a media store id and yields its mini thumbnail, and
			// any other url is a file path; every other source is downloaded.
			Bitmap bitmap = source != 5 ? HttpClient.downloadBitmap(ImageLoader.getContext(owner), url)
					: url.matches("\\d+") ? MediaStore.Images.Thumbnails.getThumbnail(ImageLoader.getContext(owner).getContentResolver(),
							Long.parseLong(url), MediaStore.Images.Thumbnails.MINI_KIND, null)
					: BitmapFactory.decodeFile(url);
			if (bitmap != null && width > 0) {
				// Without a height the aspect ratio is kept: 600x400 at width 300 gives
				// 400*300/600 = 200; max guards against a zero width and a height rounding to 0.
				int h = height > 0 ? height : bitmap.getHeight() * width / Math.max(1, bitmap.getWidth());
				bitmap = Bitmap.createScaledBitmap(bitmap, width, Math.max(1, h), true);
			}
			return bitmap;
		} catch (Exception e) {
			// Any failure yields null, and onPostExecute then leaves the view untouched.
			ApiClient.log("ImageLoader", url + ": " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		// This is the same lock loadImage takes, so the pending check cannot interleave with a
		// newer request for the view. The bitmap is cached even when the view has moved on.
		synchronized (ImageLoader.getCache(owner)) {
			ImageLoader.getCache(owner).put(key, bitmap);
			if (!key.equals(ImageLoader.getPending(owner).get(view))) {
				return;
			}
		}
		view.setImageBitmap(bitmap);
	}
}
