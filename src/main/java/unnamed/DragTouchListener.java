/*
 * Lets the user drag a view up and down the screen, and moves the content view's go-back control
 * to the same height. Touch state lives in fields of ContentShowView: the last raw Y, whether
 * scrolling is allowed, and whether a drag happened. A tap without a drag hides the go-back
 * control and the menu and shows the toolbar, unless the action's displayType is 1.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3198490.view.ContentShowView;

// 拖动操作的监听器
public final class DragTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem action;

	public DragTouchListener(ContentShowView contentShowView, ActionItem action) {
		this.contentView = contentShowView;
		this.action = action;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 记录按下时的位置
			contentView.webviewtool_y = (int) event.getRawY();
			contentView.canscroll = true;
			contentView.change = false;
			break;

		case MotionEvent.ACTION_UP:
			// 手指抬起
			if (!contentView.change && action.displayType != 1) {
				// 如果没有拖动，则显示工具条
				contentView.goback.setVisibility(View.GONE);
				contentView.menu.setVisibility(View.GONE);
				contentView.toolbar.setVisibility(View.VISIBLE);
			}
			contentView.canscroll = false;
			break;

		case MotionEvent.ACTION_MOVE:
			// 移动偏移量
			int offset = (int) event.getRawY() - contentView.webviewtool_y;

			// 拖动控件
			// 获得控件的左上右下的边距 将边距重新设置
			// 获取图标的左
			int backLeft = contentView.goback.getLeft();
			// 小手的左
			int left = view.getLeft();
			// 小手的上
			int top = view.getTop() + offset;
			// 图标的右
			int backRight = contentView.goback.getRight();
			// 小手的右
			int right = view.getRight();
			// 小手的下
			int bottom = view.getBottom() + offset;

			// Moves of 5 pixels or less are ignored. The stored Y changes only after a move is
			// applied, so small moves add up until together they pass the threshold.
			if (contentView.canscroll) {
				// 允许重新定位左上右下的边距
				if (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5) {
					// 限制在屏幕范围内
					if (top < 0) {
						top = 0;
						bottom = top + view.getHeight();
					}
					// Clamping keeps the view's height. With a screenHeight of 800 and a height of
					// 100, a bottom of 850 becomes 800 and the top becomes 700.
					if (bottom > contentView.screenHeight) {
						bottom = contentView.screenHeight;
						top = bottom - view.getHeight();
					}

					view.layout(left, top, right, bottom);
					contentView.goback.layout(backLeft, top, backRight, bottom);

					contentView.webviewtool_y = (int) event.getRawY();
					contentView.change = true;
				}
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own handling still sees it.
		return false;
	}

}
