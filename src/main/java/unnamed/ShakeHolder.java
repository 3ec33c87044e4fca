/*
 * Holds the text view and button that a CShakeView fills in after a shake. The title and button
 * fields are public and set by whoever builds the holder.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.ralrotra.client3198490.view.CShakeView;

/**
 * The views of a shake view that show what was drawn: its text and the button that opens it.
 */
public final class ShakeHolder {
	final CShakeView shakeView;
	public TextView title;
	public Button button;

	public ShakeHolder(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	/**
	 * Each call makes a new ShakeActionClickListener tied to this holder, so one listener can be
	 * set per button.
	 */
	public View.OnClickListener clickListener() {
		return new ShakeActionClickListener(this);
	}
}
