/*
 * Tracks device location for the main activity and uses location events to start the first content
 * load. Each fix is stored on the activity and in ServerConfig.location. While no config is
 * loaded, a fix or a disabled provider starts the load runnable, unless a load is already marked
 * in progress. Status changes are only logged.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.ralrotra.client3198490.main;

/**
 * 位置变化监听器
 * 
 */
public final class LocationUpdateListener implements LocationListener {
	private main activity;

	public LocationUpdateListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(Location location) {
		main.setLocation(this.activity, location);
		// The location is stored as latitude and longitude joined by a comma; for example, 31.2
		// and 121.5 give "31.2,121.5".
		ServerConfig.location = main.getLocation(this.activity).getLatitude() + ","
				+ main.getLocation(this.activity).getLongitude();
		if (main.getConfig(this.activity) == null) {
			ApiClient.log("locationManager.removeUpdates");
			// Only network-provider updates are removed here, so fixes from other providers keep
			// arriving.
			if ("network".equals(location.getProvider())) {
				main.getLocationManager(this.activity).removeUpdates(this);
			}

			if (!main.isLoading(this.activity)) {
				ApiClient.log("loadContent 3");
				// Setting the loading flag before starting the thread keeps a later callback from
				// starting a second load.
				main.setLoading(this.activity, true);
				new Thread(main.getLoadRunnable(this.activity)).start();
			}
		}
	}

	@Override
	public final void onProviderDisabled(String provider) {
		// Lets loading start without any fix when a provider is turned off, under the same
		// no-config and not-loading conditions.
		if (main.getConfig(this.activity) == null && !main.isLoading(this.activity)) {
			main.setLoading(this.activity, true);
			new Thread(main.getLoadRunnable(this.activity)).start();
		}
	}

	@Override
	public final void onProviderEnabled(String provider) {

	}

	@Override
	public final void onStatusChanged(String provider, int status,
			Bundle extras) {
		// 每次状态改变时触发
		switch (status) {
		case LocationProvider.OUT_OF_SERVICE:
			ApiClient.log("GPS", "当前GPS状态为服务区外状态");
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			ApiClient.log("GPS", "当前GPS状态为暂停服务状态");
			break;
		case LocationProvider.AVAILABLE:
			ApiClient.log("GPS", "当前GPS状态为可见状态");
			break;
		}
	}
}
