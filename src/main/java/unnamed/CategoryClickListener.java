/*
 * Reloads the grid for a tapped category image. It resets the grid to page 1, uses the image's
 * param as the request's actionParam and sets the clear flag that GridRefreshTask checks before
 * appending. It then shows the progress dialog and runs the grid's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.CListGridView;

final class CategoryClickListener
  implements View.OnClickListener
{
  private GridCategoryAdapter adapter;
  private ImageItem item;

  CategoryClickListener(GridCategoryAdapter adapter, ImageItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    CListGridView.setPage(this.adapter.gridView, 1);
    CListGridView.getRequest(this.adapter.gridView).actionParam = this.item.param;
    CListGridView.setShouldClear(this.adapter.gridView, true);
    CListGridView.getProgressDialog(this.adapter.gridView).show();
    new Thread(CListGridView.getLoadTask(this.adapter.gridView)).start();
  }
}
