/*
 * Handles a click for the photo grid. If fewer than ten pictures are selected and external storage
 * is mounted, it stores a fixed output path on the album view, creates that file and asks a camera
 * app to capture into it. Otherwise it shows a storage error or plays the limit hint animation.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraClickListener implements OnClickListener {
	CameraClickListener(PhotoGridAdapter photoGridAdapter) {
        this.owner = photoGridAdapter;
    }

    @Override
    public final void onClick(View v) {
		// Ten or more picks block capture; for example, with 10 selected only the limit animation
		// runs.
		if (WeShopAlbumView.getSelectedPics(this.owner.albumView).size() < 10) {

			String storageState = Environment.getExternalStorageState();

			if (storageState.equals(Environment.MEDIA_MOUNTED)) {
				// The camera writes its picture into the app's external files directory
				WeShopAlbumView.setCameraPath(this.owner.albumView, Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ File.separatorChar
						+ "Android/data/"
						+ WeShopAlbumView.getBaseActivity(this.owner.albumView).getPackageName()
						+ "/files/camera.jpg");

				// The file is created ahead of time, parent directories first, so the camera app
				// has an existing target; a creation failure is only logged and the capture still
				// starts.
				File cameraFile = new File(WeShopAlbumView.getCameraPath(this.owner.albumView));
				try {
					if (!cameraFile.exists()) {
						cameraFile.getParentFile().mkdirs();
						cameraFile.createNewFile();
					}
				} catch (IOException e) {
					ApiClient.logError("ZhuiDebug", "Could not create file.", e);
				}
				ApiClient.log("ZhuiDebug", WeShopAlbumView.getCameraPath(this.owner.albumView));
				Uri uri = Uri.fromFile(cameraFile);
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				// Request code 50001 is handed back with the result to this activity's result
				// callback.
				WeShopAlbumView.getBaseActivity(this.owner.albumView)
						.startActivityForResult(intent, 50001);

			} else {
				// The message appends the raw storage state string to the localized error text.
				AlertDialog.Builder builder = new AlertDialog.Builder(WeShopAlbumView.getBaseActivity(this.owner.albumView));
				builder.setMessage(WeShopAlbumView.getBaseActivity(this.owner.albumView).getString(R.string.cannot_access_sdcard)
						+ storageState).setCancelable(true);
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		} else {
			WeShopAlbumView.getLimitHintView(this.owner.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(this.owner.albumView));
		}

	}

    private PhotoGridAdapter owner;
}
