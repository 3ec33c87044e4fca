/*
 * Base adapter whose subclasses supply getItemView and the count. getView adds a hook that calls
 * AdapterCallback.onLastItem whenever the last row is built.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter whose rows are built by getItemView. Drawing the last row tells the callback, which
 * loads more when the list has more pages.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	private AdapterCallback callback;

	/**
	 * The context and items are not kept here; subclasses hold their own data and provide
	 * getCount.
	 */
	public BaseListAdapter(Context context, AdapterCallback callback, List items) {
		this.callback = callback;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = getItemView(position, convertView, parent);
		// e.g. with 20 rows, building position 19 calls onLastItem. This fires each time that row
		// is rebuilt, so the callback must ignore calls that repeat.
		if (callback != null && position == getCount() - 1) {
			callback.onLastItem();
		}
		return view;
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
