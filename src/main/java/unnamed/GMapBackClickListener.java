/*
 * Keeps the map view it was created for and calls that view's finish on any click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.CListGMapView;

public final class GMapBackClickListener implements View.OnClickListener {
  private CListGMapView view;

  public GMapBackClickListener(CListGMapView view) {
    this.view = view;
  }

  /**
   * Closes the map screen.
   */
  public void onClick(View v) {
    this.view.finish();
  }
}
