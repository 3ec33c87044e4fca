/*
 * Builds a small folder tree in the app's cache directory and opens it through a FILE_LIST action
 * whose actionParam is the folder path. It then checks the rows, moves into and out of a sub
 * folder, and checks the intent used to open a file. A folder that does not exist must end in a
 * toast.
 */
package cn.ralrotra.client3198490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.ActionLauncher;

/** The file list: a folder's files, moving into and out of folders, opening a file. */
@RunWith(RobolectricTestRunner.class)
public class FileListActivityTest {

	private static FileListActivity open(String folder) {
		return Robolectric.buildActivity(FileListActivity.class, HtmlModeActivityTest.launch(ActionLauncher.FILE_LIST, "", folder))
				.setup().get();
	}

	/**
	 * Matches a row by the exact text of its view, which must be a TextView; folders appear with a
	 * trailing slash, as in "docs/".
	 */
	private static void choose(FileListActivity activity, String label) {
		ListView list = activity.listView;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((TextView) list.getAdapter().getView(i, null, list)).getText().toString().equals(label)) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no row " + label);
	}

	@Test
	public void theListShowsAFoldersFilesMovesThroughFoldersAndOpensAFile() throws Exception {
		File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared");
		new File(folder, "docs").mkdirs();
		new File(folder, "docs/menu.txt").createNewFile();
		new File(folder, "price.txt").createNewFile();
		FileListActivity activity = open(folder.getPath());
		// Two entries plus one more row make three, and the header shows the folder's path.
		assertEquals(3, activity.listView.getAdapter().getCount());
		assertEquals(folder.getPath(), ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
		choose(activity, "docs/");
		// After entering docs, item 1 is the full path of menu.txt.
		assertEquals(new File(folder, "docs/menu.txt").getPath(), FileListActivity.getItems(activity).get(1));
		choose(activity, "..");
		assertEquals(folder.getPath(), FileListActivity.getItems(activity).get(0));
		choose(activity, "price.txt");
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.fromFile(new File(folder, "price.txt")), opened.getData());
		assertEquals("text/plain", opened.getType());
	}

	@Test
	public void aFolderThatCannotBeReadIsTold() {
		open("/no/such/folder");
		assertTrue(ShadowToast.shownToastCount() > 0);
	}
}
