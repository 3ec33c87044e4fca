package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.File;

import cn.ralrotra.client3198490.FileListActivity;
import cn.ralrotra.client3198490.R;

/**
 * A row of the file list was chosen: ".." shows the folder above, a folder shows its files, a
 * file opens in the app that the system has for its type.
 */
public final class FileItemClickListener implements AdapterView.OnItemClickListener {
	private FileListActivity activity;

	public FileItemClickListener(FileListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		File file = new File(FileListActivity.getItems(activity).get(position));
		if (position == 0) {
			File up = file.getParentFile();
			// At the root of the file system there is no parent, and the tap does nothing.
			if (up != null) {
				FileListActivity.showPath(activity, up.getPath(), up.listFiles());
			}
		} else if (file.isDirectory()) {
			FileListActivity.showPath(activity, file.getPath(), file.listFiles());
		} else {
			String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
			String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(activity, R.string.file_no_app, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
