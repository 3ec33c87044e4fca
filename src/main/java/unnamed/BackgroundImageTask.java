/*
 * Loads a view's background image. The download runs in doInBackground off the UI thread, and the
 * result is applied in onPostExecute on the UI thread, and only if the download succeeded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client3198490.BaseActivity;

/**
 * Fetches a picture from the server and makes it the background of a view. The picture is named
 * by its URL or by a name the server's image path resolves.
 */
public final class BackgroundImageTask extends AsyncTask<Void, Void, Bitmap> {
	private BaseActivity activity;
	private View target;
	private String image;

	public BackgroundImageTask(BaseActivity activity, View target, String image) {
		this.activity = activity;
		this.target = target;
		this.image = image;
	}

	@Override
	protected final Bitmap doInBackground(Void... params) {
		try {
			// The 0 is passed as ApiClient.buildImageUrl's size argument.
			return HttpClient.downloadBitmap(activity, ApiClient.buildImageUrl(activity, image, 0));
		} catch (Exception e) {
			e.printStackTrace();
			// A null result leaves the view's current background unchanged.
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			// This runs on the UI thread, so it is the only place the view is touched.
			target.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
		}
	}
}
