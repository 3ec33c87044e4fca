/*
 * The map view calls refresh to load its items. GMapLoadTask hands the results back through
 * showItems, and onMapTouched records any touch in between. The touched flag is the only state
 * shared across these calls. refresh clears it, so each reload recentres the map unless a touch
 * comes before the results arrive.
 */
package unnamed;

import cn.ralrotra.client3198490.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * Puts a channel's items on the Google map as markers. A refresh fetches them again; the camera
 * then goes to the first item unless the map was touched meanwhile.
 */
public final class GMapController {
	private CListGMapView parent;
	private ActionItem request;
	/**
	 * Set by onMapTouched and cleared by refresh. Only showItems reads it, to decide whether to
	 * leave the camera where it is.
	 */
	private boolean touched;

	public GMapController(CListGMapView parent, ActionItem request) {
		this.parent = parent;
		this.request = request;
	}

	public void refresh() {
		touched = false;
		new GMapLoadTask(parent, request, this).execute();
	}

	public void onMapTouched() {
		touched = true;
	}

	/** One marker per item with coordinates, titled with its place's title. */
	public void showItems(ArrayList items) {
		// Clearing first drops the markers of the previous load, so a refresh never doubles them.
		CListGMapView.getMap(parent).clear();
		LatLng first = null;
		for (Object item : items) {
			MapItem place = ((ContentItem) item).extra == null ? null : ((ContentItem) item).extra.mapItem;
			// Items without extra data, without a map place, or with an empty latitude or
			// longitude get no marker and cannot become the camera target.
			if (place == null || place.latitude.equals("") || place.longitude.equals("")) {
				continue;
			}
			LatLng position = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
			CListGMapView.getMap(parent).addMarker(new MarkerOptions().position(position).title(place.title));
			// first keeps the earliest item that got a marker, not the list's first item. For
			// example, if item 0 has no place and item 1 has one, the camera goes to item 1.
			if (first == null) {
				first = position;
			}
		}
		if (first != null && !touched) {
			// Moves at once, with no animation, to zoom level 14 on that first marker.
			CListGMapView.getMap(parent).moveCamera(CameraUpdateFactory.newLatLngZoom(first, 14));
		}
	}
}
