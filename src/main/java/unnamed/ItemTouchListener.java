/*
 * Touch listener that lowers a row's alpha to 0.6 on press and restores 1.0 on release or cancel;
 * moves change nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;

/**
 * Dims a row while it is pressed. It never consumes the touch, so the row's click still fires.
 */
public final class ItemTouchListener implements View.OnTouchListener {
	private BaseAdapter adapter;

	public ItemTouchListener(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.setAlpha(0.6f);
				break;
			case MotionEvent.ACTION_UP:
			// Cancel restores it too, so a press taken over by scrolling does not leave the row
			// dim.
			case MotionEvent.ACTION_CANCEL:
				v.setAlpha(1.0f);
				break;
			default:
				break;
		}
		return false;
	}
}
