/*
 * On cancel, stops the list map's location client, if one exists, and destroys the shared map view
 * returned by the static getMapView.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListMapView;

public final class MapDestroyListener
  implements Cancelable
{
  private CListMapView listMapView;

  public MapDestroyListener(CListMapView listMapView)
  {
    this.listMapView = listMapView;
  }

  @Override
  public final void onCancel()
  {
    if (CListMapView.getLocationClient(this.listMapView) != null)
      CListMapView.getLocationClient(this.listMapView).stop();
    CListMapView.getMapView().destroy();
  }
}
