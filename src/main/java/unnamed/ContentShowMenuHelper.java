/*
 * Stores a menu on the content view and has the view reload it.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3198490.view.ContentShowView;

public class ContentShowMenuHelper {
    public final ContentShowView contentView;

    public ContentShowMenuHelper(ContentShowView parent) {
        this.contentView = parent;
    }

    public void setMenu(Menu menu) {
        this.contentView.mMenu = menu;
        // reloadMenu gets true only when OrgURL is non-empty; a null OrgURL would throw here.
        this.contentView.reloadMenu(!this.contentView.OrgURL.equals(""));
    }
}
