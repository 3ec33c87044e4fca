/*
 * Lists files in BaseActivity's content area. onCreate installs a FileListView, and showPath sets
 * the header to a path and rebuilds the list for it.
 */
package cn.ralrotra.client3198490;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity {

	public ListView				listView;
	private ArrayList<String>	items	= null;

	public static ArrayList<String> getItems(FileListActivity activity) {
		return activity.items;
	}

	public static void showPath(FileListActivity activity, String path, File[] files) {
		try {
			activity.setHeaderTitle(path, null);
			// The first item is the path itself, followed by each file's path in array order. A
			// null array or an unset listView throws, and the exception message is shown as a
			// toast instead.
			activity.items = new ArrayList<String>();
			activity.items.add(path);
			for (File f : files) {
				activity.items.add(f.getPath());
			}
			activity.listView.setAdapter(new FileListAdapter(activity, activity, activity.items));
		}
		catch (Exception e) {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new FileListView(this, this));
	}
}
