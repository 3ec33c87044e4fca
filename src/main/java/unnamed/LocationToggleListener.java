package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.CListMapView;

/**
 * Posts the location toggle to the handler instead of running it inside the click.
 */
public final class LocationToggleListener implements View.OnClickListener
{
  final CListMapView listMapView;

  public LocationToggleListener(CListMapView paramCListMapView)
  {
    this.listMapView = paramCListMapView;
  }

  @Override
  public final void onClick(View paramView)
  {
    CListMapView.getHandler(this.listMapView).post(new LocationToggleRunnable(this));
  }
}
