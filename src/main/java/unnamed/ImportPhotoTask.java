/*
 * Takes the photo written to the album view's camera path, stores it in the system image gallery,
 * and adds it to the front of the selected pictures. It then reloads the current album, syncs its
 * selection flags with the picks, refreshes the count label and the selection strip, and dismisses
 * the progress dialog. Both failure paths show the exception message in a toast and also dismiss
 * the dialog.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.ralrotra.client3198490.view.WeShopAlbumView;

import java.io.File;
import java.io.InputStream;

final class ImportPhotoTask implements Runnable {
    private AlbumActivityResultHandler resultHandler;

    ImportPhotoTask(AlbumActivityResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    public final void run() {
        Uri photoUri = null;
        try {
            // If this throws, photoUri stays null and the import below is skipped.
            photoUri = Uri.fromFile(new File(WeShopAlbumView.getCameraPath(this.resultHandler.albumView)));
        } catch (Exception e) {
        	Toast.makeText(WeShopAlbumView.getBaseActivity(this.resultHandler.albumView), e.getMessage(),Toast.LENGTH_LONG).show();
        	WeShopAlbumView.getProgressDialog(this.resultHandler.albumView).dismiss();
            e.printStackTrace();
        }
        if (photoUri != null) {
            try {
                ContentResolver resolver = WeShopAlbumView.getBaseActivity(this.resultHandler.albumView).getContentResolver();
                InputStream in = resolver.openInputStream(Uri.parse(photoUri.toString()));
                byte[] data = WeShopAlbumView.readStream(this.resultHandler.albumView, in, 3500000);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Picks a downsampling factor by byte size: above 8388608 bytes each side is cut
                // to a third, below it to a half. A file of exactly 8388608 bytes matches none of
                // the tests and decodes with the default options.
                if (data.length > 8388608)
                    options.inSampleSize = 3;
                else if (data.length < 8388608)
                    options.inSampleSize = 2;
                else if (data.length < 4194304)
                    options.inSampleSize = 1;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

                // The gallery returns a content URI string. Its path part is appended to the
                // external storage directory to build the file URI that is broadcast to the media
                // scanner.
                String path = MediaStore.Images.Media.insertImage(WeShopAlbumView.getBaseActivity(this.resultHandler.albumView).getContentResolver(), bitmap, "", "");
                Uri uri = Uri.parse(path);
                //那出来的是电话中的图片地址
                String mediaPath = uri.getPath();
                Uri imgUri = Uri.parse("file://" + Environment.getExternalStorageDirectory() + mediaPath);
                WeShopAlbumView.getBaseActivity(this.resultHandler.albumView).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imgUri));
            	// parseId reads the last path segment as a number; a segment that is not numeric
            	// throws, and that goes to the catch below.
            	String imgId = ContentUris.parseId(imgUri)+ "";
                // The bitmap is needed only for the gallery insert, so it is recycled before the
                // lists are updated.
                bitmap.recycle();
                AlbumItem imgData = new AlbumItem();
            	//添加
            	imgData.id = imgId;
            	imgData.type = 1;
            	imgData.status = 0;
            	// New picks go in at index 0, as in PhotoClickListener. The count that is stored
            	// and shown is the list size minus one, out of 9.
            	WeShopAlbumView.getSelectedPics(this.resultHandler.albumView).add(0, imgData);
                WeShopAlbumView.setSelectedCount(this.resultHandler.albumView, WeShopAlbumView.getSelectedPics(this.resultHandler.albumView).size() - 1);
                WeShopAlbumView.getCountText(this.resultHandler.albumView).setText(WeShopAlbumView.getSelectedPics(this.resultHandler.albumView).size() - 1 + "/9");
            	WeShopAlbumView.getSelectedAdapter(this.resultHandler.albumView).notifyDataSetChanged();
            	// The album is reloaded so the new photo appears in the grid, and then its
            	// selection flags are matched to the picks.
            	WeShopAlbumView.setAlbum(resultHandler.albumView, WeShopAlbumView.loadAlbum(this.resultHandler.albumView, WeShopAlbumView.getAlbumName(resultHandler.albumView)));
            	WeShopAlbumView.syncSelection(resultHandler.albumView, WeShopAlbumView.getAlbum(resultHandler.albumView), WeShopAlbumView.getSelectedPics(resultHandler.albumView));
            	WeShopAlbumView.getProgressDialog(this.resultHandler.albumView).dismiss();
            } catch (Exception e) {
            	Toast.makeText(WeShopAlbumView.getBaseActivity(this.resultHandler.albumView), e.getMessage(),Toast.LENGTH_LONG).show();
            	WeShopAlbumView.getProgressDialog(this.resultHandler.albumView).dismiss();
            }
        }
    }
}
