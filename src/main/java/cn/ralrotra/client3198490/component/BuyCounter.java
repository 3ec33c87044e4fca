/*
 * A horizontal row of minus button, count and plus button, built in the constructor that takes an
 * AttributeSet. onClick changes the count, redraws it and tells the PriceListener when one is set.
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
 * How many to buy: a count (at least 1) between a minus and a plus button. Every change is told
 * to the price listener.
 */
public class BuyCounter extends LinearLayout implements View.OnClickListener {
	private final Button minus;
	private final Button plus;
	private final TextView countText;
	/**
	 * Starts at 1 and never goes below it; no upper limit is checked.
	 */
	private int value = 1;
	private PriceListener listener;

	public BuyCounter(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		minus = new Button(context);
		minus.setText("-");
		plus = new Button(context);
		plus.setText("+");
		countText = new TextView(context);
		countText.setGravity(Gravity.CENTER);
		// A minimum width of 40 dp turned into pixels. At density 2.0 it is 80 px.
		countText.setMinWidth((int) (40 * context.getResources().getDisplayMetrics().density));
		countText.setText(String.valueOf(value));
		addView(minus);
		addView(countText);
		addView(plus);
		minus.setOnClickListener(this);
		plus.setOnClickListener(this);
	}

	public void setPriceListener(PriceListener listener) {
		this.listener = listener;
	}

	public int getValue() {
		return value;
	}

	@Override
	public void onClick(View v) {
		// Minus at 1 falls through to the else branch and returns, so the listener is not told
		// about an unchanged count.
		if (v == minus && value > 1) {
			value--;
		} else if (v == plus) {
			value++;
		} else {
			// Clicks from any other view are ignored.
			return;
		}
		countText.setText(String.valueOf(value));
		// The listener is optional; until setPriceListener is called, changes only update the
		// text.
		if (listener != null) {
			listener.onCountChanged(value);
		}
	}
}
