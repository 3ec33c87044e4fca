/*
 * Gives a city row pressed feedback by changing its background on touch, then restoring the
 * resting colour that CityListAdapter gave that row for the current level. It always returns
 * false, so the touch is not consumed and the row's click listener still receives the tap.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3198490.view.WeShopSelectCityView;

final class CityItemTouchListener implements android.view.View.OnTouchListener {

    private CityListAdapter owner;
    private int position;

    CityItemTouchListener(CityListAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // ACTION_DOWN paints the pressed colour.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            view.setBackgroundColor(view.getResources().getColor(0x7f08005f));
            return false;
        }
        // ACTION_MOVE keeps the pressed colour. Any other action, such as ACTION_UP or
        // ACTION_CANCEL, restores the resting colour.
        if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // The resting colours follow the same rules as CityListAdapter.getView. At level 1,
            // row 0 takes the colour parsed from string resource 0x7f08005e. At level 2, row 0
            // takes that colour and row 1 a see-through form of it. Every other row, at any level,
            // is white.
            switch (WeShopSelectCityView.getLevel(owner.view)) {
                default:
                    // Levels other than 1 and 2 highlight no row, so the row goes back to white.
                    view.setBackgroundColor(Color.WHITE);
                    return false;
                case 1:
                    if (position == 0)
                    {
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(owner.view).getString(0x7f08005e)));
                    } else
                    {
                        view.setBackgroundColor(Color.WHITE);
                    }
                    break;
                case 2:
                    if (position == 0)
                    {
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(owner.view).getString(0x7f08005e)));
                    } else
                    if (position == 1)
                    {
                        // Replacing "#ff" with "#7f" drops the alpha of an #AARRGGBB string from
                        // 255 to 127, so "#ff3366cc" becomes "#7f3366cc". A string without "#ff"
                        // is used unchanged.
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(owner.view).getString(0x7f08005e).replace("#ff", "#7f")));
                    } else
                    {
                        view.setBackgroundColor(Color.WHITE);
                    }
                    break;
            }
        }
        return false;
    }
}
