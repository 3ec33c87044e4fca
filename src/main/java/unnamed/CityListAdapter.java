/*
 * Supplies the rows of the city picker from a list of CityItem, showing each city's name. Row
 * backgrounds depend on the picker level read from WeShopSelectCityView, so the earlier picks at
 * the top of the list stand out. Each bind attaches a fresh CityItemTouchListener and
 * CityItemClickListener. Both hold this adapter and the row position, and through the adapter they
 * reach the picker view and its cities.
 */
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

public final class CityListAdapter extends BaseAdapter {

    /**
     * The picker view whose level, activity, dialog and path the row listeners and CityQueryTask
     * reach through this field.
     */
    final WeShopSelectCityView view;
    /**
     * Raw list whose elements are cast to CityItem here and in the listeners; CityQueryTask
     * indexes it by the tapped position.
     */
    public ArrayList cities;
    private LayoutInflater inflater;

    public CityListAdapter(WeShopSelectCityView view, Context context, ArrayList cities) {
        super();
        this.view = view;
        this.cities = cities;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return cities.size();
    }

    @Override
    public final Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder = null;
        CityItem city = (CityItem) cities.get(position);
        // A null entry leaves the row unbound and returns convertView as it was passed in.
        if (city != null) {
            // A recycled row is reused only when its tag is a CityViewHolder. Otherwise a new row
            // is inflated and its holder is stored as the tag, so the next reuse skips
            // findViewById.
            if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof CityViewHolder)) {
                holder = (CityViewHolder) convertView.getTag();
            } else {
                holder = new CityViewHolder(this);
                convertView = inflater.inflate(0x7f0300ac, null);
                holder.title = (TextView) convertView.findViewById(R.id.city_item_text);
                convertView.setTag(holder);
            }
            // The name must be non-null, since equals is called on it.
            if (!city.name.equals(""))
            {
                holder.title.setText(city.name);
            } else
            {
                holder.title.setText("");
            }
            // The listeners are replaced on every bind, so a recycled row reports its current
            // position and not the one it had before.
            convertView.setOnTouchListener(new CityItemTouchListener(this, position));
            // Level 1 marks row 0. Level 2 marks row 0, and row 1 with the lower-alpha colour
            // built from the same string resource. All other rows and levels use resource
            // 0x7f08005d. The touch listener restores these same colours.
            switch (WeShopSelectCityView.getLevel(view)) {
                default:
                    convertView.setBackgroundResource(0x7f08005d);
                    break;
                case 1:
                    if (position == 0)
                    {
                        convertView.setBackgroundResource(0x7f08005e);
                    } else
                    {
                        convertView.setBackgroundResource(0x7f08005d);
                    }
                    break;
                case 2:
                    if (position == 0)
                    {
                        convertView.setBackgroundResource(0x7f08005e);
                    } else
                    if (position == 1)
                    {
                        convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(view).getString(0x7f08005e).replace("#ff", "#7f")));
                    } else
                    {
                        convertView.setBackgroundResource(0x7f08005d);
                    }
                    break;
            }
            convertView.setOnClickListener(new CityItemClickListener(this, position));
        }
        return convertView;
    }
}
