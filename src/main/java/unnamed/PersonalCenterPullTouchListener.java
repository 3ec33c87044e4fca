/*
 * Watches every touch on the view without consuming it, using the pull offset tracked on the view.
 * During a move the header's top margin follows that offset. On release a refresh is triggered or
 * the indicator hidden, and then a PersonalCenterPullBackTask scrolls the header back in steps of
 * -10.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3198490.view.WeShopPersonalCenterView;

/**
 * Drives pull-to-refresh by moving the header's top margin with the tracked pull offset.
 */
public final class PersonalCenterPullTouchListener implements View.OnTouchListener {
	private WeShopPersonalCenterView view;

	public PersonalCenterPullTouchListener(WeShopPersonalCenterView profileView) {
		view = profileView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// On ACTION_UP, this refresh check runs and then the snap-back branch below also runs.
		if(event.getAction() == MotionEvent.ACTION_UP){		
			// Released after pulling far enough: trigger a refresh
			if (WeShopPersonalCenterView.getPullTracker(view)
					.offset < -100) {
				WeShopPersonalCenterView.onPullRefresh(view);
			} else {
				WeShopPersonalCenterView.getRefreshIndicator(view).setVisibility(View.GONE);		
			}
		}
		// The header's layout params are read on every event but written back only during a drag.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) WeShopPersonalCenterView
				.getHeaderView(view).getLayoutParams();
		// Only an upward offset during a move drags the header. Past -100, the refresh indicator
		// appears.
		if (WeShopPersonalCenterView.getPullTracker(view).offset < 0
				&& event.getAction() == MotionEvent.ACTION_MOVE) {
			if(WeShopPersonalCenterView.getPullTracker(view).offset < -100){
				WeShopPersonalCenterView.getRefreshIndicator(view).setVisibility(View.VISIBLE);
			}
			// Let the header follow half of the pull distance
			params.setMargins(
					0,
							-(AppUtils
									.dpToPx(WeShopPersonalCenterView.getContext(view), 150.0F) + WeShopPersonalCenterView
									.getPullTracker(view).offset / 2), 0, 0);
			WeShopPersonalCenterView.getHeaderView(view).setLayoutParams(params);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			// Animate the header back to its resting position
			int headerHeight = AppUtils.dpToPx(WeShopPersonalCenterView.getContext(view), 150.0F);
			int topMargin = ((LinearLayout.LayoutParams) WeShopPersonalCenterView
					.getHeaderView(view).getLayoutParams()).topMargin;
			// E.g. a margin of -(h - 60) gives a distance of 60, which runs as six steps of -10.
			// ACTION_OUTSIDE starts this return too.
			new PersonalCenterPullBackTask(view).execute(headerHeight - Math.abs(topMargin), -10);
		}
		// Returning false leaves the event to the touched view as well.
		return false;
	}
}
