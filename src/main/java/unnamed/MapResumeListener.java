/*
 * Forwards the resume callback to the shared map view's onResume. The CListMapView argument is not
 * kept.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListMapView;

public final class MapResumeListener
  implements Callback
{
  public MapResumeListener(CListMapView listMapView)
  {
  }

  @Override
  public final void onCallback()
  {
    CListMapView.getMapView().onResume();
  }
}
