/*
 * Merges a freshly loaded page from the view's page data into the view's item and image lists,
 * then points the grid's adapter at them. A page with items fills only the item list, and its
 * images are skipped. On page 1 a fresh adapter is installed, and its constructor picks up the
 * view's list. Later pages reuse the grid's adapter and notify it. Last, the loading flag is
 * cleared and the host activity receives the page data.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * Applies a loaded page to the view: drops or clears old entries, builds or updates the tabs,
 * appends the page and refreshes the grid. It touches views, so it must run on the UI thread.
 */
public final class CListGridRefresher implements Runnable {
  /**
   * The view whose static accessors supply every list, adapter and flag read here; this object
   * holds nothing else.
   */
  private CListGridImgTxtView view;

  public CListGridRefresher(CListGridImgTxtView view) {
    this.view = view;
  }

  public final void run() {
    // With clear-on-load set, as ImageClickListener does for a fresh page 1, both lists are
    // emptied, so the tab check below takes the initTabs path.
    if (CListGridImgTxtView.isClearOnLoad(this.view)) {
      CListGridImgTxtView.getItems(this.view).clear();
      CListGridImgTxtView.getImages(this.view).clear();
    } else {
      // Drop the trailing load-more placeholder before appending the new page
      if ((CListGridImgTxtView.getItems(this.view).size() > 0) && ((CListGridImgTxtView.getItems(this.view).get(CListGridImgTxtView.getItems(this.view).size() - 1) instanceof MoreItemMarker))) {
        CListGridImgTxtView.getItems(this.view).remove(CListGridImgTxtView.getItems(this.view).size() - 1);

        // Only display mode 1 pushes the shortened list to the grid's adapter at once; the cast
        // assumes that adapter is an ItemListAdapter.
        if (CListGridImgTxtView.getDisplayMode(this.view) == 1) {
          ItemListAdapter adapter = (ItemListAdapter)CListGridImgTxtView.getGridView(this.view).getAdapter();
          adapter.items = CListGridImgTxtView.getItems(this.view);
          adapter.notifyDataSetChanged();
        }
      }

      // Same trim for the image list, whose placeholder type is MoreImageMarker.
      if ((CListGridImgTxtView.getImages(this.view).size() > 0) && ((CListGridImgTxtView.getImages(this.view).get(CListGridImgTxtView.getImages(this.view).size() - 1) instanceof MoreImageMarker))) {
        CListGridImgTxtView.getImages(this.view).remove(CListGridImgTxtView.getImages(this.view).size() - 1);

        if (CListGridImgTxtView.getDisplayMode(this.view) == 1) {
          ImageGridAdapter adapter = (ImageGridAdapter)CListGridImgTxtView.getGridView(this.view).getAdapter();
          adapter.images = CListGridImgTxtView.getImages(this.view);
          adapter.notifyDataSetChanged();
        }
      }
    }

    // Empty lists here mean a first or cleared load, so tabs are built from the header; otherwise
    // the existing tabs are updated.
    if ((CListGridImgTxtView.getItems(this.view).size() <= 0) && (CListGridImgTxtView.getImages(this.view).size() <= 0)) {
      this.view.initTabs(CListGridImgTxtView.getPageData(this.view).header);
    } else {
      CListGridImgTxtView.updateTabs(this.view, CListGridImgTxtView.getPageData(this.view).header);
    }

    // The page's items take precedence: when it has any, its images are not appended.
    if (CListGridImgTxtView.getPageData(this.view).items.size() > 0) {
      for (ContentItem item : (ArrayList<ContentItem>) CListGridImgTxtView.getPageData(this.view).items) {
        CListGridImgTxtView.getItems(this.view).add(item);
      }

      // Past page 1 the grid keeps its adapter and only gets the grown list. Any exception here is
      // swallowed and the grid is left as it was, such as a failed cast when the grid holds the
      // other adapter type.
      if (CListGridImgTxtView.getPage(this.view) > 1) {
        try {
          ItemListAdapter adapter = (ItemListAdapter)CListGridImgTxtView.getGridView(this.view).getAdapter();
          adapter.items = CListGridImgTxtView.getItems(this.view);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e) {
        }
      } else {
        // Page 1 or lower installs a new adapter, whose constructor reads the view's list as it
        // stands after the append.
        CListGridImgTxtView.getGridView(this.view).setAdapter(new ItemListAdapter(this.view, CListGridImgTxtView.getHostActivity(this.view)));
      }
    } else if (CListGridImgTxtView.getPageData(this.view).images.size() > 0) {
      // Image pages follow the same page rule, using ImageGridAdapter.
      for (ImageItem item : (ArrayList<ImageItem>) CListGridImgTxtView.getPageData(this.view).images) {
        CListGridImgTxtView.getImages(this.view).add(item);
      }

      if (CListGridImgTxtView.getPage(this.view) > 1) {
        try {
          ImageGridAdapter adapter = (ImageGridAdapter)CListGridImgTxtView.getGridView(this.view).getAdapter();
          adapter.images = CListGridImgTxtView.getImages(this.view);
          adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
      } else {
        CListGridImgTxtView.getGridView(this.view).setAdapter(new ImageGridAdapter(this.view, CListGridImgTxtView.getHostActivity(this.view)));
      }

    }

    // Loading is cleared before the host activity gets the page data and the progress dialog is
    // dismissed.
    CListGridImgTxtView.setLoading(this.view, false);
    CListGridImgTxtView.getHostActivity(this.view).updatePage(CListGridImgTxtView.getPageData(this.view));
    CListGridImgTxtView.getProgressDialog(this.view).dismiss();
  }
}
