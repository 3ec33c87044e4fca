/*
 * Tracks a pull gesture from the finger's down position and fires the refresh listener on release
 * once the finger has travelled far enough; scroll positions go straight to the callback.
 */
package cn.ralrotra.client3198490.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.RefreshListener;
import unnamed.ScrollCallback;

/**
 * A list that reloads when pulled down from its top, and reports every scroll to a callback so its
 * owner can page in more at the end. isLastPage is kept by the owner.
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {
	public boolean isLastPage;
	private RefreshListener refreshListener;
	private ScrollCallback scrollCallback;
	/**
	 * The y where a pull began, or -1 when no pull is being tracked.
	 */
	private float downY = -1;

	public PullListView(Context context) {
		super(context);
		// The list is its own scroll listener; setting a different one would cut off the scroll
		// callback.
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(RefreshListener listener) {
		this.refreshListener = listener;
	}

	public void setScrollCallback(ScrollCallback callback) {
		this.scrollCallback = callback;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollCallback != null) {
			scrollCallback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * The list sees the finger go down here first, also where a clickable row then takes it (and
	 * the list gets only the moves and the release).
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startPull(event);
		}
		return super.onInterceptTouchEvent(event);
	}

	/** A pull counts only when it starts with the first row at the top. */
	private void startPull(MotionEvent event) {
		// -1 turns off the release check, so a drag that starts lower in the list never refreshes,
		// even if it reaches the top.
		downY = (getFirstVisiblePosition() == 0) ? event.getY() : -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startPull(event);
				break;
			case MotionEvent.ACTION_UP:
				// The release must lie more than 80dp below the start: at density 2 that is 160px,
				// so a pull from y 100 fires only past y 260.
				if (downY >= 0 && event.getY() - downY > getResources().getDisplayMetrics().density * 80 && refreshListener != null) {
					refreshListener.onTrigger();
				}
				// Reset after every release so the next gesture starts fresh.
				downY = -1;
				break;
			default:
				break;
		}
		return super.onTouchEvent(event);
	}
}
