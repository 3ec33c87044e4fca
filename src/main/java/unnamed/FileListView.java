/*
 * Builds the file list screen. It creates the ListView, stores it on the activity, and sends
 * clicks to a FileItemClickListener. It then hands the starting folder and its contents to
 * showPath. listView is assigned before showPath is called, so it already exists when the activity
 * is passed in.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;

import cn.ralrotra.client3198490.FileListActivity;

/**
 * The file list screen: a list of the files of a folder, starting at the action's actionParam or
 * else at the external storage.
 */
public final class FileListView extends LinearLayout {

	public FileListView(FileListActivity activity, Context context) {
		super(context);
		activity.listView = new ListView(context);
		activity.listView.setOnItemClickListener(new FileItemClickListener(activity));
		addView(activity.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ActionItem action = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
		// With no action, or with an empty actionParam, the list starts at the external storage
		// root. listFiles returns null for a path that is not a readable folder, and that null
		// goes to showPath as is.
		File folder = action == null || action.actionParam.equals("") ? Environment.getExternalStorageDirectory()
				: new File(action.actionParam);
		FileListActivity.showPath(activity, folder.getPath(), folder.listFiles());
	}
}
