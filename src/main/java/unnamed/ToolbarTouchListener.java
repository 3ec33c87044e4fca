package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3198490.HtmlModeActivity;

/**
 * Lets the toolbar handle be dragged vertically. On release it can bring back the full toolbar.
 */
final class ToolbarTouchListener implements View.OnTouchListener {

    ToolbarTouchListener(HtmlModeSetupTask task) {
        holder = task;
    }

    private HtmlModeSetupTask holder;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        int lastY;

        switch (action) {
            // Records the press position for move deltas and arms dragging. dragged is shared
            // activity state, and it is cleared here.
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastTouchY(holder.host.activity, (int) event.getRawY());
                HtmlModeActivity.setDragged(holder.host.activity, false);
                HtmlModeActivity.setDragArmed(holder.host.activity, true);
                break;
            case MotionEvent.ACTION_UP:
                // The toolbar is shown only when dragged is false and the toolbar is not already
                // visible. The floating home and menu buttons are hidden in its place.
                if (!HtmlModeActivity.isDragged(holder.host.activity)
                        && HtmlModeActivity.getToolbar(holder.host.activity).getVisibility() != View.VISIBLE) {
                    HtmlModeActivity.getToolbar(holder.host.activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getHomeButton(holder.host.activity).setVisibility(View.GONE);
                    HtmlModeActivity.getMenuButton(holder.host.activity).setVisibility(View.GONE);
                }
                // Every release disarms dragging.
                HtmlModeActivity.setDragArmed(holder.host.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = HtmlModeActivity.getLastTouchY(holder.host.activity);
                // Distance moved since the last applied move.
                int py = (int) event.getRawY() - lastY;
                int px = 0;

                int l = v.getLeft();
                int lb = HtmlModeActivity.getHomeButton(holder.host.activity).getLeft();
                int t = v.getTop() + py;
                int r = v.getRight();
                int rb = HtmlModeActivity.getHomeButton(holder.host.activity).getRight();
                int b = v.getBottom() + py;
                if (HtmlModeActivity.isDragArmed(holder.host.activity)) {
                    // Same 5 px threshold as the menu handle, since both bounds shift by py.
                    if (Math.abs(t - v.getTop()) > 5 || Math.abs(b - v.getBottom()) > 5) {
                        // Clamps inside 0 and the view height while keeping the handle's height.
                        if (t < 0) {
                            t = 0;
                            b = t + v.getHeight();
                        }
                        if (b > HtmlModeActivity.getViewHeight(holder.host.activity)) {
                            b = HtmlModeActivity.getViewHeight(holder.host.activity);
                            t = b - v.getHeight();
                        }
                        v.layout(l + px, t, r + px, b);
                        // Unlike the menu handle, this drags the home button along. dragged
                        // marks the drag, so the release does not count as a tap.
                        HtmlModeActivity.getHomeButton(holder.host.activity).layout(lb + px, t, rb + px, b);
                        HtmlModeActivity.setLastTouchY(holder.host.activity, (int) event.getRawY());
                        HtmlModeActivity.setDragged(holder.host.activity, true);
                    }
                }
                break;
       }

       // Always false, so the view's own touch handling still runs.
       return false;
    }

}
