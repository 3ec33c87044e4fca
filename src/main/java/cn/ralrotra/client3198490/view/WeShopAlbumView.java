/*
 * Lets the user browse one album's photos in a grid and see the current picks in a second grid.
 * query reads MediaStore images newest first and groups them by bucket name into AlbumInfo
 * entries. Each entry's photos list starts with a placeholder id 0, paired with a false flag, so
 * photos and selected stay index-aligned. The picks list always carries one trailing entry beyond
 * the real picks, which is why counts subtract one. syncSelection marks photos found among the
 * picks and redraws the grid, and the static accessors let the adapters and listeners share this
 * state.
 */
package cn.ralrotra.client3198490.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import unnamed.AlbumActivityResultHandler;
import unnamed.SelectedPhotoAdapter;
import unnamed.AlbumInfo;
import unnamed.AlbumItem;
import unnamed.CancelPickClickListener;
import unnamed.ConfirmPickClickListener;
import unnamed.PhotoGridAdapter;
import unnamed.ShowAlbumClickListener;

/**
 * Picking up to 9 photos from one of the phone's albums (action type 200007, with the album as
 * "CoverInfo" and the picks so far as "SelectedPics"): the album's photos with the camera first,
 * the picks below them (a touch removes one), the way to the other albums, cancel, and OK, which
 * hands the picks back (result code 50000). The pick list always ends with one more entry that
 * is not a photo.
 */
public class WeShopAlbumView extends LinearLayout {
	/**
	 * The order matters: query reads column 0 as the image id and column 1 as the bucket name.
	 */
	private static final String[] COLUMNS = { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	private AlbumInfo album;
	private ArrayList selectedPics;
	/**
	 * Real picks only, one less than selectedPics.size() because of the trailing entry.
	 */
	private int selectedCount;
	private String cameraPath;
	private TextView countText;
	private TextView limitHintView;
	private Animation limitAnimation;
	private Animation checkAnimation;
	private PhotoGridAdapter galleryAdapter;
	private SelectedPhotoAdapter selectedAdapter;
	private ProgressDialog progressDialog;

	public WeShopAlbumView(Context context) {
		super(context);
	}

	/**
	 * With no picks given, a list holding only the trailing AlbumItem is made, so selectedCount
	 * becomes 0 and the counter reads "0/9"; three picks plus the trailer give size 4, count 3 and
	 * "3/9".
	 */
	public void showAlbum(BaseActivity activity, AlbumInfo album, ArrayList selectedPics) {
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_album, this);
		this.album = album;
		if (selectedPics == null) {
			selectedPics = new ArrayList();
			selectedPics.add(new AlbumItem());
		}
		this.selectedPics = selectedPics;
		selectedCount = selectedPics.size() - 1;
		countText = (TextView) findViewById(R.id.album_count);
		countText.setText(selectedCount + "/9");
		limitHintView = (TextView) findViewById(R.id.album_limit_hint);
		// Shakes 12 pixels either way horizontally, three cycles within 400 ms.
		limitAnimation = new TranslateAnimation(-12, 12, 0, 0);
		limitAnimation.setInterpolator(new CycleInterpolator(3));
		limitAnimation.setDuration(400);
		// Grows from 40% to full size around the view's centre in 150 ms.
		checkAnimation = new ScaleAnimation(0.4f, 1f, 0.4f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		checkAnimation.setDuration(150);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.Loading));
		galleryAdapter = new PhotoGridAdapter(this);
		// Must come after galleryAdapter is created, since syncSelection calls
		// notifyDataSetChanged on it.
		syncSelection(this, album, selectedPics);
		((GridView) findViewById(R.id.album_grid)).setAdapter(galleryAdapter);
		selectedAdapter = new SelectedPhotoAdapter(this);
		((GridView) findViewById(R.id.album_selected)).setAdapter(selectedAdapter);
		findViewById(R.id.album_show_albums).setOnClickListener(new ShowAlbumClickListener(this));
		findViewById(R.id.album_cancel).setOnClickListener(new CancelPickClickListener(this));
		findViewById(R.id.album_confirm).setOnClickListener(new ConfirmPickClickListener(this));
		activity.setHeaderTitle(album.name, null);
		// Results of activities started from this activity now go to AlbumActivityResultHandler
		// for this view.
		BaseActivity.setActivityResultListener(activity, new AlbumActivityResultHandler(this));
	}

	/** The phone's albums, the one with the newest photo first. */
	public static ArrayList loadAlbums(Context context) {
		// A null selection and null arguments select every image, so this returns every album.
		return query(context, null, null);
	}

	/** The album of that name as the phone has it now. */
	public static AlbumInfo loadAlbum(WeShopAlbumView view, String name) {
		ArrayList albums = query(view.activity, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[] { name });
		// query groups by name, so filtering on one name yields at most one album; with no
		// matching photos a bare album holding only the placeholder is returned instead of null.
		if (albums.size() > 0) {
			return (AlbumInfo) albums.get(0);
		}
		AlbumInfo album = new AlbumInfo();
		album.name = name;
		album.photos.add(0);
		album.selected.add(Boolean.FALSE);
		return album;
	}

	private static ArrayList query(Context context, String selection, String[] args) {
		// LinkedHashMap keeps insertion order, and rows arrive newest first, so albums are ordered
		// by their newest photo.
		LinkedHashMap<String, AlbumInfo> albums = new LinkedHashMap<String, AlbumInfo>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS, selection, args,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					// Images without a bucket name are grouped together under the empty name.
					String name = cursor.getString(1) == null ? "" : cursor.getString(1);
					AlbumInfo album = albums.get(name);
					if (album == null) {
						album = new AlbumInfo();
						album.name = name;
						// The placeholder id 0 is added once, when the album is created, ahead of
						// its first real photo.
						album.photos.add(0);
						album.selected.add(Boolean.FALSE);
						albums.put(name, album);
					}
					// Every photo gets a matching false flag on the next line, keeping photos and
					// selected the same length.
					album.photos.add(cursor.getInt(0));
					album.selected.add(Boolean.FALSE);
				}
			} finally {
				// Closes the cursor even when reading a row throws.
				cursor.close();
			}
		}
		return new ArrayList(albums.values());
	}

	/** Marks the album's photos that are among the picks, and redraws the album. */
	public static void syncSelection(WeShopAlbumView view, AlbumInfo album, ArrayList picks) {
		for (int i = 0; i < album.photos.size(); i++) {
			boolean picked = false;
			// The bound size() - 1 leaves the trailing non-photo entry out of the comparison.
			for (int j = 0; j < picks.size() - 1; j++) {
				// Matches by the string form of the photo id; photo 57 matches an AlbumItem whose
				// id is "57".
				picked |= ((AlbumItem) picks.get(j)).id.equals(album.photos.get(i) + "");
			}
			// Index 0 is the placeholder, so it is never marked picked whatever the picks hold.
			album.selected.set(i, i > 0 && picked);
		}
		view.galleryAdapter.notifyDataSetChanged();
	}

	/** Reads the stream to its end, bufferSize bytes at a time. */
	public static byte[] readStream(WeShopAlbumView view, InputStream in, int bufferSize) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The buffer size sets only how much each read takes; the output grows as needed.
		byte[] buffer = new byte[bufferSize];
		int n;
		try {
			// The loop stops once read returns a count that is not positive, which at end of
			// stream is -1.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} finally {
			// The input stream is closed here whether reading succeeds or throws, so callers need
			// not close it.
			in.close();
		}
		return out.toByteArray();
	}

	public static BaseActivity getBaseActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopAlbumView view) {
		return view.uiHandler;
	}

	public static AlbumInfo getAlbum(WeShopAlbumView view) {
		return view.album;
	}

	public static AlbumInfo setAlbum(WeShopAlbumView view, AlbumInfo album) {
		view.album = album;
		return album;
	}

	public static String getAlbumName(WeShopAlbumView view) {
		return view.album.name;
	}

	public static ArrayList getSelectedPics(WeShopAlbumView view) {
		return view.selectedPics;
	}

	public static int setSelectedCount(WeShopAlbumView view, int count) {
		view.selectedCount = count;
		return count;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static String setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
		return path;
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return view.countText;
	}

	public static TextView getLimitHintView(WeShopAlbumView view) {
		return view.limitHintView;
	}

	public static Animation getLimitAnimation(WeShopAlbumView view) {
		return view.limitAnimation;
	}

	public static Animation getCheckAnimation(WeShopAlbumView view) {
		return view.checkAnimation;
	}

	public static PhotoGridAdapter getGalleryAdapter(WeShopAlbumView view) {
		return view.galleryAdapter;
	}

	public static SelectedPhotoAdapter getSelectedAdapter(WeShopAlbumView view) {
		return view.selectedAdapter;
	}

	public static ProgressDialog getProgressDialog(WeShopAlbumView view) {
		return view.progressDialog;
	}
}
