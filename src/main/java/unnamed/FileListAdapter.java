/*
 * Feeds a ListView with one text row per path in the list it is given, reusing rows through
 * convertView. The adapter keeps the caller's list itself rather than a copy, so later changes the
 * activity makes to that list reach the rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3198490.FileListActivity;
import cn.ralrotra.client3198490.R;

/**
 * The rows of the file list: the first entry is the folder shown, which reads ".." and leads up;
 * the others are its files by name, folders ending in "/".
 */
public final class FileListAdapter extends BaseAdapter {
	private FileListActivity activity;
	private Context context;
	private ArrayList<String> items;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList<String> items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is a TextView from the same layout, so it is reused as is. Otherwise a
		// simple_list_item_1 row is inflated without attaching it to the parent, because getView
		// must return the row unattached.
		TextView row = convertView instanceof TextView ? (TextView) convertView
				: (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		File file = new File(items.get(position));
		// Row 0 takes its label from the file_parent string, so its path is never shown. For
		// example, items ["/sdcard", "/sdcard/a"] give the file_parent label, then "a", or "a/"
		// when a is a folder.
		if (position == 0) {
			row.setText(R.string.file_parent);
		} else {
			// isDirectory asks the file system on every bind, so a path that no longer exists
			// shows without the slash.
			row.setText(file.getName() + (file.isDirectory() ? "/" : ""));
		}
		return row;
	}
}
