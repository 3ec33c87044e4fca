/*
 * The item is taken from the adapter at construction, so the upload stays tied to that photo even
 * if positions shift later. doInBackground reads the photo's bytes from MediaStore by its id and
 * uploads them. onPostExecute, on the UI thread, either shows an error or marks the photo uploaded
 * and records its group.
 */
package unnamed;

import android.content.ContentUris;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import cn.ralrotra.client3198490.view.WeShopEvaluationView;

/**
 * Uploads one picked photo of the evaluation (/files/camera); once stored, the photo counts as
 * uploaded (status 100) and its picture joins the ones the evaluation names. A failure shows its
 * message.
 */
public final class WeShopPicUploadTask extends AsyncTask<Object, Object, PicGroup> {
	private final WeShopEvaluationView pageView;
	private final AlbumItem item;
	/**
	 * Set only on the background path that returns null, and read in onPostExecute only when the
	 * group is null.
	 */
	private Exception error;

	public WeShopPicUploadTask(WeShopEvaluationView pageView, int position) {
		this.pageView = pageView;
		this.item = WeShopEvaluationView.getPicAdapter(pageView).getPicItem(position);
	}

	@Override
	protected PicGroup doInBackground(Object... params) {
		try {
			InputStream in = WeShopEvaluationView.getActivity(pageView).getContentResolver().openInputStream(
					ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(item.id)));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			try {
				// Copies in 8 KB chunks; read returns -1 at the end of the stream, which stops the
				// loop.
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			} finally {
				// Closed in finally, so a failed read still closes the stream; the exception still
				// reaches the outer catch.
				in.close();
			}
			return ApiClient.uploadPic(WeShopEvaluationView.getActivity(pageView), out.toByteArray());
		} catch (Exception e) {
			error = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(PicGroup group) {
		if (group == null) {
			WeShopEvaluationView.showError(pageView, WeShopEvaluationView.getActivity(pageView), error.getMessage());
		} else if (!group.status.success) {
			WeShopEvaluationView.showError(pageView, WeShopEvaluationView.getActivity(pageView), group.status.message);
		} else {
			// Status 100 makes the preview adapter draw this cell fully opaque after the refresh
			// below.
			item.status = 100;
			WeShopEvaluationView.getPicGroups(pageView).add(group);
			WeShopEvaluationView.getPicAdapter(pageView).notifyDataSetChanged();
		}
	}
}
