/*
 * Keeps the count in value and mirrors it into the center text through setCount; only button
 * clicks change it within its limits, and only they notify the PriceListener.
 */
package cn.ralrotra.client3198490.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PriceListener;

/**
 * A count between 1 and a maximum, with a minus and a plus button; every change is told to the
 * listener.
 */
public class MyRange extends LinearLayout implements View.OnClickListener {
	private final Button minus;
	private final Button plus;
	private final TextView countText;
	private int value = 1;
	/** The largest count, 0 for no limit. */
	private int max;
	private PriceListener listener;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		minus = new Button(context);
		minus.setText("-");
		plus = new Button(context);
		plus.setText("+");
		countText = new TextView(context);
		countText.setGravity(Gravity.CENTER);
		countText.setMinWidth((int) (40 * context.getResources().getDisplayMetrics().density));
		addView(minus);
		addView(countText);
		addView(plus);
		minus.setOnClickListener(this);
		plus.setOnClickListener(this);
		// Shows the starting count before any caller sets one.
		setCount(1);
	}

	/**
	 * Sets and shows the count as given, with no check against 1 or max, and without telling the
	 * listener.
	 */
	public void setCount(int count) {
		value = count;
		countText.setText(String.valueOf(value));
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setOnChange(PriceListener listener) {
		this.listener = listener;
	}

	public int getValue() {
		return value;
	}

	@Override
	public void onClick(View v) {
		// Minus stops at 1, and plus stops at max, or never stops when max is 0 or less: with max
		// 3 and value 3, a plus click changes nothing.
		if (v == minus && value > 1) {
			setCount(value - 1);
		} else if (v == plus && (max <= 0 || value < max)) {
			setCount(value + 1);
		} else {
			// Nothing changed, so the listener is not told.
			return;
		}
		if (listener != null) {
			listener.onCountChanged(value);
		}
	}
}
