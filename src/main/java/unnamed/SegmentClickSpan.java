/*
 * ClickableSpan that holds one text segment and, when tapped, launches the segment's action with
 * the detail page's activity.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import cn.ralrotra.client3198490.view.WeiboDetailPageView;

/**
 * A segment of a post's text that has an action: tapping it opens the action.
 */
public final class SegmentClickSpan extends ClickableSpan {
	private WeiboDetailPageView view;
	private TextSegment segment;

	public SegmentClickSpan(WeiboDetailPageView view, TextSegment segment) {
		this.view = view;
		this.segment = segment;
	}

	@Override
	public final void onClick(View widget) {
		// onClick is only reached if the text view has a movement method such as
		// LinkMovementMethod; without one, taps on the span do nothing.
		ActionLauncher.launch(WeiboDetailPageView.getActivity(view), segment.action, null);
	}
}
