/*
 * Receives location fixes for the list map. It copies latitude, longitude, radius (as accuracy)
 * and direction into the map view's shared location data, then pushes that data to the location
 * overlay. It then refreshes the map and animates to the fix, passing message 1 from the map
 * view's handler to the animation. The POI callback does nothing.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class LocationReceiver
  implements BDLocationListener
{
  private CListMapView listMapView;

  public LocationReceiver(CListMapView listMapView)
  {
    this.listMapView = listMapView;
  }

  @Override
  public final void onReceiveLocation(BDLocation location)
  {
    // A null fix is ignored, and the overlay and map keep their last state.
    if (location != null)
    {
      CListMapView.getLocationData(this.listMapView).latitude = location.getLatitude();
      CListMapView.getLocationData(this.listMapView).longitude = location.getLongitude();
      CListMapView.getLocationData(this.listMapView).accuracy = location.getRadius();
      CListMapView.getLocationData(this.listMapView).direction = location.getDerect();
      CListMapView.getLocationOverlay(this.listMapView).setData(CListMapView.getLocationData(this.listMapView));
      CListMapView.getMapView().refresh();
      // GeoPoint takes integer microdegrees, so each coordinate is multiplied by 1,000,000 and
      // truncated. For example, latitude 39.915 becomes 39915000.
      CListMapView.getMapController(this.listMapView).animateTo(new GeoPoint((int)(1000000.0D * CListMapView.getLocationData(this.listMapView).latitude), (int)(1000000.0D * CListMapView.getLocationData(this.listMapView).longitude)), CListMapView.getHandler(this.listMapView).obtainMessage(1));
    }
  }

  @Override
  public final void onReceivePoi(BDLocation location)
  {
  }
}
