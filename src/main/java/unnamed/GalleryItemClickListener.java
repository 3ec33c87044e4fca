/*
 * Opens a tapped gallery entry by launching one of its actions through ActionLauncher with the
 * gallery view's activity. Taps on entries without actions do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3198490.view.CListGalleryView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
  private CListGalleryView view;

  public GalleryItemClickListener(CListGalleryView view) {
    this.view = view;
  }

  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // Out-of-range or empty lists are ignored.
    if ((CListGalleryView.getContentItems(this.view).size() <= 0) || (CListGalleryView.getContentItems(this.view).size() <= position))
      return;
    ContentItem item = (ContentItem)CListGalleryView.getContentItems(this.view).get(position);
    if ((item.actions == null) || (item.actions.size() <= 0))
      return;
    // Prefer the action flagged as default, else the first one
    ActionItem action = (ActionItem)item.actions.get(0);
    // The first action with isDefault wins and later ones are ignored; for actions a, b (default),
    // c (default), b is launched.
    for (int i = 0; i < item.actions.size(); ++i) {
      if (((ActionItem)item.actions.get(i)).isDefault) {
        action = (ActionItem)item.actions.get(i);
        break;
      }
    }
    // Skips launching when the chosen list element itself is null.
    if (action != null)
      ActionLauncher.launch(CListGalleryView.getActivity(this.view), action, null);
  }
}
