/*
 * Tests the photo picker (WeShopAlbumView) that an item's evaluation opens, against a stub server
 * loaded from orders-data.json, with a fake media store serving the phone's photos. Media
 * registers photos as PNG streams with the shadow content resolver and answers every query with
 * the "Camera" album, newest id first. picker walks through WeShopMyOrderViewTest's order helpers
 * to the evaluation and on to the picker activity. The tests pick and unpick photos and hand them
 * back, take a photo with the camera, and lose the camera's file before it is imported.
 */
package cn.ralrotra.client3198490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.TestSupport;
import stubserver.StubServer;
import unnamed.ActionLauncher;
import unnamed.AlbumItem;
import unnamed.ServerConfig;

/** Picking the evaluation's photos: from an album, the other albums, removing one, OK; the camera. */
@RunWith(RobolectricTestRunner.class)
public class WeShopAlbumViewTest {
	private StubServer server;

	/** The phone's media store: the photos of the "Camera" album, each a small PNG. */
	public static final class Media extends ContentProvider {
		/**
		 * Static and shared by install, add and the provider's methods; install clears it, so each
		 * test starts from its own ids.
		 */
		static final List<Long> IDS = new ArrayList<Long>();

		/** Registers the store with photos of the given ids. */
		static void install(long... ids) {
			IDS.clear();
			for (long id : ids) {
				add(id);
			}
			// Building the provider registers it under the "media" authority, so media store
			// queries reach it.
			Robolectric.buildContentProvider(Media.class).create("media");
		}

		private static Uri add(long id) {
			IDS.add(id);
			// Each id gets a content URI under the external images table. The input stream
			// supplier yields a fresh PNG on every open, and writes go to an in-memory stream.
			Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
			ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
			resolver.registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png()));
			resolver.registerOutputStream(uri, new ByteArrayOutputStream());
			return uri;
		}

		static byte[] png() {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// A 4x4 bitmap compressed as PNG, so decoding sees a real image.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			return out.toByteArray();
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			// Rows run from the last id back to the first, so the newest photo comes first; each
			// row holds the id and "Camera", so the projection is expected to have two columns.
			for (int i = IDS.size() - 1; i >= 0; i--) {
				cursor.addRow(new Object[] { IDS.get(i), "Camera" });
			}
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// A new photo takes the last id plus one, e.g. 4 after 1, 2, 3; IDS must not be empty
			// here.
			return add(IDS.get(IDS.size() - 1) + 1);
		}

		/** The scan of the file that the camera is to write: it stays a file. */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(arg)));
			return out;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 1;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}
	}

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer("orders-data.json");
		// Login state is set for every test before any screen opens.
		ServerConfig.loginString = "device-42";
		MyApplication.userId = "42";
		Media.install(1, 2, 3);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens the evaluation of an item as the order detail does, and from it the album picker. */
	static BaseActivity[] picker() {
		BaseActivity evaluation = WeShopMyOrderViewTest.start(WeShopMyOrderViewTest.open(
				WeShopMyOrderViewTest.host(), ActionLauncher.EVALUATION, "&OID=3&ItemId=13"));
		// The evaluation's empty picture slot starts the picker; its intent is then built into a
		// second activity, and both are returned, picker second.
		evaluation.findViewById(R.id.evaluation_pics_empty).performClick();
		Intent intent = WeShopMyOrderViewTest.next(evaluation);
		return new BaseActivity[] { evaluation, WeShopMyOrderViewTest.start(intent) };
	}

	/** Touches an album cell (0 is the camera). */
	static void touchPhoto(BaseActivity picker, int position) {
		GridView grid = (GridView) picker.findViewById(R.id.album_grid);
		// Clicks the cell's id_1cb child rather than the cell; with a null convertView the adapter
		// builds a new view for that position.
		grid.getAdapter().getView(position, null, grid).findViewById(R.id.id_1cb).performClick();
	}

	static String count(BaseActivity picker) {
		return WeShopMyOrderViewTest.text(picker.getWindow().getDecorView(), R.id.album_count);
	}

	@Test
	public void photosArePickedFromTheAlbumsRemovedByATouchAndHandedBack() {
		BaseActivity picker = picker()[1];
		GridView grid = (GridView) picker.findViewById(R.id.album_grid);
		// Four cells: the camera at 0 and the three photos.
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals("0/9", count(picker));
		touchPhoto(picker, 1);
		touchPhoto(picker, 2);
		assertEquals("2/9", count(picker));
		GridView picks = (GridView) picker.findViewById(R.id.album_selected);
		assertEquals(2, picks.getAdapter().getCount());
		// Clicking a chosen photo removes it, taking the count from 2/9 to 1/9.
		picks.getAdapter().getView(0, null, picks).performClick();
		assertEquals("1/9", count(picker));

		picker.findViewById(R.id.album_show_albums).performClick();
		ListView albums = (ListView) picker.findViewById(R.id.album_cover_list);
		assertEquals("Camera(3)", WeShopMyOrderViewTest.text(albums.getAdapter().getView(0, null, albums), R.id.albumtitle));
		albums.getAdapter().getView(0, null, albums).performClick();
		assertEquals("1/9", count(picker));

		picker.findViewById(R.id.album_confirm).performClick();
		assertTrue(picker.isFinishing());
		// The picker finishes with result code 50000 and its picks as a parcelable list under
		// SelectedPics.
		assertEquals(50000, shadowOf(picker).getResultCode());
		ArrayList<AlbumItem> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics");
		assertEquals(2, picked.size());
		assertEquals("3", picked.get(0).id);
	}

	@Test
	public void theCameraAddsItsPhotoToThePicks() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BaseActivity picker = picker()[1];
		touchPhoto(picker, 0);
		Intent capture = WeShopMyOrderViewTest.next(picker);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The capture intent's EXTRA_OUTPUT is a file URI. The test writes a PNG there itself
		// before returning RESULT_OK with no data.
		try (FileOutputStream out = new FileOutputStream(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
			out.write(Media.png());
		}
		shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
		TestSupport.waitFor(() -> "1/9".equals(count(picker)));
		// The import added id 4 to the store, so the grid now has five cells.
		assertEquals(4, Media.IDS.size());
		GridView grid = (GridView) picker.findViewById(R.id.album_grid);
		assertEquals(5, grid.getAdapter().getCount());
		assertFalse(picker.isFinishing());
	}

	@Test
	public void aPhotoGoneBeforeItsImportClosesTheLoadingDialog() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BaseActivity picker = picker()[1];
		touchPhoto(picker, 0);
		Intent capture = WeShopMyOrderViewTest.next(picker);
		// Deleting the capture file first makes the import fail; a toast is expected, with the
		// progress dialog closed and nothing picked.
		new java.io.File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).delete();
		shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
		TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertFalse(WeShopAlbumView.getProgressDialog((WeShopAlbumView) picker.contentLayout.getChildAt(0)).isShowing());
		assertEquals("0/9", count(picker));
	}
}
