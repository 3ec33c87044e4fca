/*
 * Shows a marker's title in one shared inflated view, used as the whole info window. GoogleMap
 * calls getInfoContents only when getInfoWindow returns null, which never happens here.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3198490.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
  private final View infoView;

  public InfoWindowAdapter(CListGMapView view) {
    this.infoView = view.getLayoutInflater().inflate(2130903110, null);
  }

  public View getInfoWindow(Marker marker) {
    String title = marker.getTitle();
    TextView titleView = (TextView)this.infoView.findViewById(2131362008);

    // A null title clears the text so the shared view does not keep the previous marker's title.
    if (title != null) {
      SpannableString titleText = new SpannableString(title);
      titleText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, titleText.length(), 0);
      titleView.setText(titleText);
    } else {
      titleView.setText("");
    }
    return this.infoView;
  }

  public View getInfoContents(Marker marker) {
    return null;
  }
}
