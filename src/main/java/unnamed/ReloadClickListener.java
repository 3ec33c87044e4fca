/*
 * Click handler that asks the map view's controller to refresh.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.CListGMapView;

public final class ReloadClickListener implements View.OnClickListener {
  private CListGMapView view;

  public ReloadClickListener(CListGMapView view) {
    this.view = view;
  }

  public void onClick(View v) {
    this.view.mapController.refresh();
  }
}
