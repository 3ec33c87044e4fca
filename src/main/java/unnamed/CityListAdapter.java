package unnamed;

import cn.ralrotra.client3198490.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3198490.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * Lists the cities of one level. Rows 0 (at level 1) and rows 0 and 1 (at level 2) are the parent
 * cities that CityQueryTask put at the front, and they get highlighted backgrounds.
 */
public final class CityListAdapter extends BaseAdapter {

    final WeShopSelectCityView view;
    public ArrayList cities;
    private LayoutInflater inflater;

    public CityListAdapter(WeShopSelectCityView weshopselectcityview, Context context, ArrayList arraylist) {
        super();
        view = weshopselectcityview;
        cities = new ArrayList();
        cities = arraylist;
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return cities.size();
    }

    @Override
    public final Object getItem(int i) {
        return cities.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view1, ViewGroup viewgroup) {
        // A null entry is not bound, and the given view is returned as it is.
        CityViewHolder cityviewholder = null;
        CityItem cityitem = (CityItem) cities.get(i);
        if (cityitem != null) {
            // The tag's type is checked because a recycled view may carry some other tag.
            if (view1 != null && view1.getTag() != null && (view1.getTag() instanceof CityViewHolder)) {
                cityviewholder = (CityViewHolder) view1.getTag();
            } else {
                cityviewholder = new CityViewHolder(this);
                view1 = inflater.inflate(0x7f0300ac, null);
                cityviewholder.title = (TextView) view1.findViewById(R.id.city_item_text);
                view1.setTag(cityviewholder);
            }
            if (!cityitem.name.equals(""))
            {
                cityviewholder.title.setText(cityitem.name);
            } else
            {
                cityviewholder.title.setText("");
            }
            // The background set below is the resting state. CityItemTouchListener repaints that
            // same state when a touch ends.
            view1.setOnTouchListener(new CityItemTouchListener(this, i));
            switch (WeShopSelectCityView.getLevel(view)) {
                default:
                    view1.setBackgroundResource(0x7f08005d);
                    break;
                case 1: // '\001'
                    if (i == 0)
                    {
                        view1.setBackgroundResource(0x7f08005e);
                    } else
                    {
                        view1.setBackgroundResource(0x7f08005d);
                    }
                    break;
                case 2: // '\002'
                    if (i == 0)
                    {
                        view1.setBackgroundResource(0x7f08005e);
                    } else
                    if (i == 1)
                    {
                        // The second parent row uses the first row's colour at about half alpha:
                        // "#ffRRGGBB" becomes "#7fRRGGBB". A string that does not start with "#ff"
                        // is left unchanged.
                        view1.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(view).getString(0x7f08005e).replace("#ff", "#7f")));
                    } else
                    {
                        view1.setBackgroundResource(0x7f08005d);
                    }
                    break;
            }
            view1.setOnClickListener(new CityItemClickListener(this, i));
        }
        return view1;
    }
}
