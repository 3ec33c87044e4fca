/*
 * Loads an icon image in the background into an ImageView and caches it in the app's private
 * files. loadIcon runs off the UI thread: it reads a cached PNG named after a hash of the URL, or
 * downloads, scales and caches the image. onPostExecute sets the bitmap and adds the click handler
 * when allowed. It counts down the activity's latch on every path, including when no image came
 * back, so whatever waits on it is released.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3198490.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {

    private Context context;

    final HtmlModeActivity activity;

    private ImageView imageView;

    @Override
    protected final Object doInBackground(Object[] params) {
        // Only params[0], the image URL, is used.
        return loadIcon((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap image = (Bitmap)result;
        if (image != null) {
            imageView.setImageBitmap(image);
            // A click opens the first item only when advInfo.displayMode is 0.
            if (activity.advInfo.displayMode == 0)
                imageView.setOnClickListener(new IconClickListener(this));
            // iconShown is set only when an image was loaded.
            HtmlModeActivity.setIconShown(activity, true);
        }
        HtmlModeActivity.getLatch().countDown();
    }

    ArrayList items;

    public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {

        super();

        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;

    }

    private Bitmap loadIcon(String... params) {
        Bitmap result = null;
        try {
            String imgurl = params[0];
            // The file name depends only on the URL's hash, so once cached, the same URL is served
            // from disk without a download.
            String filename = "ZHUI_ICONCACHE_" + AppUtils.hash(imgurl) + ".png";
            if (activity.getFileStreamPath(filename).exists()) {
                // Load from cache
                result = BitmapFactory.decodeFile(this.activity.getFileStreamPath(filename).getAbsolutePath());
            }
            else {
                // Cache not exists, download and save
                Bitmap image = HttpClient.downloadBitmap(this.context, imgurl);
                int h = image.getHeight();
                int w = image.getWidth();
                // Scale to 60% of the screen width, keeping the aspect ratio
                int nw = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                // The new height keeps the aspect ratio; e.g. a 300x150 image on a 1080-pixel-wide
                // screen gives nw 648 and height 150 * 648 / 300 = 324.
                result = Bitmap.createScaledBitmap(image, nw, h * nw / w, true);
                image.recycle();
                // Write output stream
                FileOutputStream fos = this.activity.openFileOutput(filename, Context.MODE_PRIVATE);
                // PNG is lossless, so the quality value 90 does not change the stored file.
                result.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failure before scaling returns null, so no image is set; a failure while writing the
        // cache still returns the scaled bitmap.
        return result;
    }

}
