/*
 * Toggles location tracking on the list map. Turning it on starts the location client if it is not
 * running, configures it, requests a fix, enables the compass and sets one button background.
 * Turning it off stops a running client, disables the compass and sets the other background.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListMapView;

final class LocationToggleRunnable
  implements Runnable
{
  private LocationToggleListener listener;

  LocationToggleRunnable(LocationToggleListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    // The flag is flipped first, and the check below reads the new value. For example, false
    // becomes true and takes the start branch.
    CListMapView.setLocating(this.listener.listMapView, !CListMapView.isLocating(this.listener.listMapView));
    if (CListMapView.isLocating(this.listener.listMapView))
    {
      // The isStarted checks keep the client from being started twice or stopped while already
      // stopped.
      if (!CListMapView.getLocationClient(this.listener.listMapView).isStarted())
        CListMapView.getLocationClient(this.listener.listMapView).start();
      // Configuration runs after the client is started and before the fix is requested.
      CListMapView.configureLocation(this.listener.listMapView);
      CListMapView.getLocationClient(this.listener.listMapView).requestLocation();
      CListMapView.getLocationOverlay(this.listener.listMapView).enableCompass();
      CListMapView.getLocateButton(this.listener.listMapView).setBackgroundResource(2130837789);
      return;
    }
    if (CListMapView.getLocationClient(this.listener.listMapView).isStarted())
      CListMapView.getLocationClient(this.listener.listMapView).stop();
    CListMapView.getLocationOverlay(this.listener.listMapView).disableCompass();
    CListMapView.getLocateButton(this.listener.listMapView).setBackgroundResource(2130837788);
  }
}
