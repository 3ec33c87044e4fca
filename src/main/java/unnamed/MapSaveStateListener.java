/*
 * Passes outState to the shared map view's onSaveInstanceState so the map stores its own state
 * there. The constructor argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3198490.view.CListMapView;

public final class MapSaveStateListener
  implements SaveStateCallback
{
  public MapSaveStateListener(CListMapView listMapView)
  {
  }

  @Override
  public final void saveState(Bundle outState)
  {
    CListMapView.getMapView().onSaveInstanceState(outState);
  }
}
