/*
 * Takes an icon url as the first execute parameter and loads the bitmap in the background, from a
 * private cache file or by download, then shows it in the given image view on the UI thread. A
 * loaded icon also marks main's icon as loaded and, in display mode 0, makes the view clickable.
 * Main's shared latch is counted down after every run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3198490.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 自定义图标拷贝子任务
 * 
 */

public final class MainIconLoadTask extends AsyncTask {
	final main activity;

	public MainIconLoadTask(main activity, Context context, ImageView imageView,
			ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Context context;

	private ImageView imageView;

	ArrayList items;

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadIcon((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The result is null when loadIcon caught an exception, and the view then keeps its
		// current image.
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);
			if (main.getConfig(this.activity).displaySettings.mode == 0) {// 只有常规模式才有点击事件
				this.imageView.setOnClickListener(new MainIconClickListener(this));
			}
			main.setIconLoaded(this.activity, true);// 有成功的行为就表示成功
		}
		// The latch is counted down whether or not the icon loaded, so waiters are not blocked by
		// a failed icon.
		main.getLatch().countDown();
	}

	private Bitmap loadIcon(String... params) {

		Bitmap result = null;
		try {
			String sourcePath = params[0];
			// The cache file name comes from a hash of the source url, so each url is downloaded
			// only once.
			String localPath = "ZHUI_ICONCACHE_"
					+ AppUtils.hash(sourcePath) + ".png";

			if (activity.getFileStreamPath(localPath).exists()) {
				// A cached file is decoded as stored, already scaled, so the screen-width scaling
				// below applies only to a fresh download.
				result = BitmapFactory.decodeFile(activity.getFileStreamPath(
						localPath).getAbsolutePath());
			} else {
				Bitmap bitmap = HttpClient
						.downloadBitmap(this.context, sourcePath);
				int h = bitmap.getHeight();
				int w = bitmap.getWidth();
				// Scales to 60% of screen width and keeps the aspect ratio. For example, a 720 px
				// wide screen and a 200x100 icon give 432x216.
				int tw = activity.getWindowManager().getDefaultDisplay()
						.getWidth()
						* 60 / 100;
				int th = h * tw / w;
				result = Bitmap.createScaledBitmap(bitmap, tw, th, true);
				bitmap.recycle();

				FileOutputStream fos = activity.openFileOutput(localPath,
						Context.MODE_PRIVATE);
				// PNG is lossless, so the quality value 90 has no effect, and the cache holds the
				// scaled bitmap.
				result.compress(Bitmap.CompressFormat.PNG, 90, fos);

				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
