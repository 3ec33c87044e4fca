/*
 * Draws one marker per content item that has coordinates and handles taps on the markers. The
 * first tap on a marker moves the shared popup to it, shows the item's title and records the
 * marker as selected. Tapping the selected marker again runs the item's default action, or its
 * first action if none is default, and clears the selection. An action of type 16 opens
 * MapCardActivity with the item's map item. A tap on the map hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3198490.MapCardActivity;
import cn.ralrotra.client3198490.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class PoiOverlay extends ItemizedOverlay {
	private CListMapView listMapView;
	/**
	 * points keeps one slot per content item, so its indices follow the content list, not the
	 * overlay items.
	 */
	private GeoPoint[] points;
	private ArrayList items;
	private TextView titleView;

	public PoiOverlay(CListMapView listMapView, Drawable marker,
			ArrayList contentItems, MapView mapView) {
		super(marker, mapView);
		this.listMapView = listMapView;
		this.items = new ArrayList();
		// The array is sized to all items, but entries without coordinates stay null and add no
		// overlay item. items keeps the marked items only, in the overlay items' order.
		this.points = new GeoPoint[contentItems.size()];
		for (int i = 0; i < this.points.length; i++) {
			if ((!((ContentItem) contentItems.get(i)).extra.mapItem.latitude
					.equals(""))
					&& (!((ContentItem) contentItems.get(i)).extra.mapItem.longitude
							.equals(""))) {
				this.points[i] = new GeoPoint(
						(int) (1000000.0D * Double
								.parseDouble(((ContentItem) contentItems.get(i)).extra.mapItem.latitude)),
						(int) (1000000.0D * Double
								.parseDouble(((ContentItem) contentItems.get(i)).extra.mapItem.longitude)));
				// onTap uses one position for both overlay items and items, so both get the item.
				CListMapView.getOverlayItems(listMapView).add(
						new OverlayItem(this.points[i], "", ""));
				this.items.add(contentItems.get(i));
			}
		}
	}

	@Override
	protected final boolean onTap(int index) {
		// A second tap on the already selected marker. index is an overlay index, which also fits
		// items because the constructor filled both together.
		if (CListMapView.getSelectedIndex(this.listMapView) == index) {
			ContentItem item = (ContentItem) this.items
					.get(CListMapView.getSelectedIndex(this.listMapView));
			// An item with no actions consumes the tap and keeps the selection, so further taps on
			// it also do nothing.
			if ((item.actions == null)
					|| (item.actions.size() <= 0))
				return true;
			// The first action flagged isDefault wins, and the first action is the fallback. For
			// example, with [A, B(default), C(default)] the result is B; with no default it is A.
			ActionItem action = (ActionItem) item.actions.get(0);
			for (int i = 0; i < item.actions.size(); i++) {
				if (((ActionItem) item.actions.get(i)).isDefault) {
					action = (ActionItem) item.actions.get(i);
					break;
				}
			}
			if (action != null) {
				// The selection is reset before launching, so the next tap on this marker shows
				// the popup again instead of repeating the action.
				CListMapView.setSelectedIndex(this.listMapView, -1);
				if (action.type == 16) {
					Intent intent = new Intent(CListMapView
							.getActivity(this.listMapView), MapCardActivity.class);
					// The card gets isExtends true and the item's map item, serialized into a
					// Bundle under "mapitem".
					intent.putExtra("isExtends", true);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putSerializable("mapitem",
							item.extra.mapItem);
					intent.putExtras(bundle);
					CListMapView.getActivity(this.listMapView).startActivity(intent);
					return true;
				}
				// Any other type is passed to ActionLauncher with a null third argument.
				ActionLauncher.launch(CListMapView.getActivity(this.listMapView),
						action, null);
			}
			return true;
		} else {
			// A tap on an unselected marker moves the popup to that marker's point and makes it
			// visible.
			GeoPoint point = ((OverlayItem) CListMapView.getOverlayItems(this.listMapView).get(index))
					.getPoint();
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(),
					new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			this.titleView = ((TextView) CListMapView.getPopupView().findViewById(2131362008));
			// The title comes from items at the same index, relying on the order kept in the
			// constructor.
			this.titleView.setText(((ContentItem) this.items.get(index)).extra.mapItem.title);
			CListMapView.setSelectedIndex(this.listMapView, index);
		}
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint point, MapView mapView) {
		// The popup is hidden before the base class handles the tap, but the selected index is not
		// reset here.
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(point, mapView);
	}
}
