/*
 * Handles a click on the locate button. It does not toggle anything itself; it posts a
 * LocationToggleRunnable to the map view's handler, so the toggle runs on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.CListMapView;

public final class LocationToggleListener implements View.OnClickListener
{
  final CListMapView listMapView;

  public LocationToggleListener(CListMapView listMapView)
  {
    this.listMapView = listMapView;
  }

  @Override
  public final void onClick(View v)
  {
    CListMapView.getHandler(this.listMapView).post(new LocationToggleRunnable(this));
  }
}
