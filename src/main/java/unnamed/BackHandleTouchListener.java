/*
 * Makes the back handle draggable. DOWN records the start Y and arms dragging, MOVE shifts the
 * handle and the menu by the change in Y, kept within the screen, and UP treats a touch that never
 * moved as back. The start Y and the canscroll and change flags are shared through fields of
 * ContentShowView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3198490.view.ContentShowView;

/**
 * Lets the back handle be dragged vertically with the menu handle following; a touch without
 * drag acts as back.
 */
public final class BackHandleTouchListener implements View.OnTouchListener {
	public BackHandleTouchListener(ContentShowView contentShowView) {
		contentView=contentShowView;
	}

	/**
	 * Every drag state is kept on this view rather than in the listener, so other code reading
	 * those fields sees the same state.
	 */
	private ContentShowView contentView;

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 记录按下时Y坐标，用于移动时计算移动位置的差值
			contentView.webviewtool_y = (int) ev.getRawY();
			// change starts false at each press, so only a move in this gesture cancels the back
			// action on release.
			contentView.canscroll = true;
			contentView.change = false;
			break;

		case MotionEvent.ACTION_MOVE:
			int y = (int) ev.getRawY();
			// 计算y轴移动的差值
			int dy = y - contentView.webviewtool_y;
			int left = v.getLeft();
			int right = v.getRight();
			// top and bot are the handle's new edges if it moved by dy; both shift together, so
			// the height stays the same.
			int top = v.getTop() + dy;
			int mleft = contentView.menu.getLeft();
			int mright = contentView.menu.getRight();
			int bot = v.getBottom() + dy;
			// Moves only past 5 px, so small jitter still counts as a tap.
			if (contentView.canscroll
					&& (Math.abs(top - v.getTop()) > 5 || Math
							.abs(bot - v.getBottom()) > 5)) {
				// 改变view对象位置
				if (top < 0) {
					top = 0;
					// After clamping top to 0 the bottom is set from the height, e.g. height 100
					// gives bot 100.
					bot = top + v.getHeight();
				}
				// Clamps inside 0 to screenHeight keeping the height; e.g. height 100, screen 800,
				// bottom 830 becomes 800 with top 700.
				if (bot > contentView.screenHeight) {
					bot = contentView.screenHeight;
					top = bot - v.getHeight();
				}
				v.layout(left, top, right, bot);
				// The menu keeps its own left and right but takes the handle's top and bottom, so
				// the two stay level.
				contentView.menu.layout(mleft, top, mright, bot);
				// Resets the reference point so each move applies only its own delta.
				contentView.webviewtool_y = (int) ev.getRawY();
				contentView.change = true;
			}
			break;

		case MotionEvent.ACTION_UP:
			// 未移动时视为点击：后退或关闭页面
			if (!contentView.change) {
				// With more than one page in the history the view goes back a page; with one or
				// none, the activity closes.
				if (contentView.historyback.size() > 1) {
					contentView.back();
				} else {
					contentView.context.finish();
				}
			}
			// 取消移动按钮对象的跟踪
			contentView.canscroll = false;
			break;
		}
		// Returns false, leaving the event unconsumed.
		return false;
	}

}
