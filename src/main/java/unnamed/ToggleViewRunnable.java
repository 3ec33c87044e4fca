/*
 * Swaps which of two activity views is visible. A tag whose text is exactly "hide" hides the first
 * view and shows the second; any other tag, such as "Hide" or "show", does the reverse.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.main;

/**
 * 显隐控件
 * 
 */
public final class ToggleViewRunnable implements Runnable {
	private main activity;
	private Object tag;

	public ToggleViewRunnable(main activity, Object tag) {
		this.activity = activity;
		this.tag = tag;
	}

	@Override
	public final void run() {
		if ("hide".equals(this.tag.toString())) {
			activity.findViewById(2131362066).setVisibility(View.GONE);
			activity.findViewById(2131362068).setVisibility(View.VISIBLE);
		} else {
			activity.findViewById(2131362066).setVisibility(View.VISIBLE);
			activity.findViewById(2131362068).setVisibility(View.GONE);
		}
	}
}
