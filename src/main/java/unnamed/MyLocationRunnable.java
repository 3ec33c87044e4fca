/*
 * Toggles the map's my-location mode for the listener's view, keeping the on/off state in that
 * view's flag. Turning it off disables the layer and the compass and sets the off button
 * background. Turning it on enables both and sets the on background. It then opens the system
 * location settings when location services are off, or else moves the camera to the last known
 * fix.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3198490.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MyLocationRunnable implements Runnable {
    
    private MyLocationClickListener listener;
    
    MyLocationRunnable(MyLocationClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        
        // Toggles the "my location" layer and compass on the map
        if (CListGMapView.isMyLocationOn(this.listener.view)) {
            
            // The layer and the compass are switched together, so the compass shows only while the
            // location layer is on.
            CListGMapView.getMap(this.listener.view).setMyLocationEnabled(false);
            CListGMapView.getLocationButton(this.listener.view).setBackgroundResource(2130837788);
            CListGMapView.getMap(this.listener.view).getUiSettings().setCompassEnabled(false);
            // The flag changes together with the map, so the next run takes the opposite branch.
            CListGMapView.setMyLocationOn(this.listener.view, false);
        }
        
        else {
            
            CListGMapView.getMap(this.listener.view).setMyLocationEnabled(true);
            CListGMapView.getLocationButton(this.listener.view).setBackgroundResource(2130837789);
            CListGMapView.getMap(this.listener.view).getUiSettings().setCompassEnabled(true);
            CListGMapView.setMyLocationOn(this.listener.view, true);
            
            // With location services off, the layer and flag stay on and the location source
            // settings screen is opened instead of moving the camera.
            if (!CListGMapView.isLocationServiceEnabled(this.listener.view)) {
            	Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS); 
            	this.listener.view.startActivity(gpsOptionsIntent);
            }
            
            else {
            	
                // The camera moves only with a non-null, connected client that has a fix. Otherwise
                // the layer is on but the map keeps its current position.
                if (CListGMapView.getLocationClient(this.listener.view) != null &&
                        CListGMapView.getLocationClient(this.listener.view).isConnected() &&
                        CListGMapView.getLocationClient(this.listener.view).getLastLocation() != null) {
                    
                    CListGMapView.getMap(this.listener.view).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                            CListGMapView.getLocationClient(this.listener.view).getLastLocation().getLatitude(),
                            CListGMapView.getLocationClient(this.listener.view).getLastLocation().getLongitude()), 14));
                }
            }
        }
    }
}
