/*
 * Touch handler for a view in the HTML activity. In full-screen mode it hides a visible toolbar
 * and shows the floating home and menu buttons again. It then makes the view take focus on press
 * or release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3198490.HtmlModeActivity;

final class TouchFocusListener implements View.OnTouchListener {

    TouchFocusListener(HtmlModeSetupTask task) {
        holder = task;
    }

    private HtmlModeSetupTask holder;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // This reverses what the toolbar handle's tap does, and it happens on any touch event, not
        // only on release.
        if (holder.host.activity.webModeInfo.fullScreen
                && HtmlModeActivity.getToolbar(holder.host.activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getToolbar(holder.host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getHomeButton(holder.host.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getMenuButton(holder.host.activity).setVisibility(View.VISIBLE);
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus())
                    v.requestFocus();
                break;
        }
        // Returning false lets the view still process the touch, so the same touch both collapses
        // the toolbar and reaches the view.
        return false;
    }

}
