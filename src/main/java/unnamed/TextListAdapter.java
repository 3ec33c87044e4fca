/*
 * A SimpleAdapter with no added behaviour. from[i] names the map key shown in the view whose id is
 * to[i], so the two arrays must line up.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Rows of plain text, each bound from its map's keys to the row's text views.
 */
public final class TextListAdapter extends SimpleAdapter {
	public TextListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
