/*
 * Menu handler that opens the content view's web URL in whatever app handles a view intent. It
 * does nothing when no URL is set and returns false either way.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3198490.view.ContentShowView;

public final class OpenInBrowserItemListener implements MenuItem.OnMenuItemClickListener {

	public OpenInBrowserItemListener(ContentShowView contentShowView) {
		contentView=contentShowView;
	}

	private ContentShowView contentView;

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (contentView.webUrl != null) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(contentView.webUrl));
			contentView.context.startActivity(i);}
		return false;
	}

}
