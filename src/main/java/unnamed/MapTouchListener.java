/*
 * Tells the map controller about each touch on the map view and returns false, so the touch is not
 * consumed and the map still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3198490.view.CListGMapView;

public final class MapTouchListener implements View.OnTouchListener {
  private CListGMapView view;

  public MapTouchListener(CListGMapView view) {
    this.view = view;
  }

  public boolean onTouch(View v, MotionEvent event) {
    this.view.mapController.onMapTouched();
    return false;
  }
}
