/*
 * Sets up the list map from the page data. It centres on the first content item's coordinates at
 * zoom 14 and enables clicks and built-in zoom controls. It then builds a PoiOverlay with the
 * marker drawable, adds the overlay and its collected overlay items, and refreshes the map. Last,
 * it inflates a popup view, adds it to the map with no position and hides it until a marker is
 * tapped.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client3198490.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupRunnable implements Runnable
{
  private CListMapView listMapView;

  public MapSetupRunnable(CListMapView listMapView)
  {
    this.listMapView = listMapView;
  }

	@Override
	public final void run() {
		// Requires at least one item and coordinates in the first item that parse as numbers. An
		// empty string throws NumberFormatException here, whereas PoiOverlay skips such entries.
		// Coordinates are scaled to microdegrees as in LocationReceiver.
		GeoPoint center = new GeoPoint((int) (1000000.0D * Double
				.parseDouble(((ContentItem) CListMapView.getPageData(this.listMapView).items.get(0)).extra.mapItem.latitude)),
				(int) (1000000.0D * Double
						.parseDouble(((ContentItem) CListMapView.getPageData(this.listMapView).items.get(0)).extra.mapItem.longitude)));

		CListMapView.getMapController(this.listMapView).setZoom(14);
		CListMapView.getMapController(this.listMapView).setCenter(center);
		CListMapView.getMapController(this.listMapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable marker = this.listMapView.getResources().getDrawable(2130837792);
		// A Drawable's bounds start empty, so they are set to the intrinsic size before the
		// overlay draws the marker.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());
		CListMapView.setOverlay(this.listMapView, new PoiOverlay(this.listMapView, marker, CListMapView.getPageData(this.listMapView).items,
				CListMapView.getMapView()));
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.listMapView));
		// The PoiOverlay constructor has already filled the shared overlay-item list, so this call
		// adds one marker per item with coordinates.
		CListMapView.getOverlay(this.listMapView).addItem(CListMapView.getOverlayItems(this.listMapView));
		CListMapView.getMapView().refresh();
		CListMapView.setPopupView(CListMapView.getActivity(this.listMapView).getLayoutInflater().inflate(
				2130903110, null));
		// The popup starts with a null point and hidden. PoiOverlay.onTap moves it to a marker and
		// shows it.
		CListMapView.getMapView().addView(CListMapView.getPopupView(),
				new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
