/*
 * Touch handler for a floating handle in the HTML activity that can be dragged up and down and
 * acts as a back button when tapped. Its state lives on the activity: the last touch Y, a
 * drag-armed flag and a dragged flag. DOWN sets them, MOVE shifts the handle and the menu button
 * together, and UP tells a tap from a drag. A tap goes back in the web view history; with no
 * history it asks whether to exit the app.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3198490.HtmlModeActivity;
import cn.ralrotra.client3198490.R;

final class HtmlTouchListener implements View.OnTouchListener {

    HtmlTouchListener(HtmlModeSetupTask task) {
        holder = task;
    }

    final HtmlModeSetupTask holder;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only a tap that performs goBack consumes the event; every other path returns false.
        boolean result = false;

        switch (event.getAction()) {
            // Keeps the press position as the reference for move deltas. It arms dragging
            // (drag armed) and records that no drag has happened yet (dragged false).
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastTouchY(holder.host.activity, (int) event.getRawY());
                HtmlModeActivity.setDragArmed(holder.host.activity, true);
                HtmlModeActivity.setDragged(holder.host.activity, false);
                break;
            case MotionEvent.ACTION_UP:
                // A release counts as a tap only if no applied MOVE set dragged since the last
                // DOWN.
                if (!HtmlModeActivity.isDragged(holder.host.activity)) {
                    if (holder.host.activity.webView.canGoBack()) {
                        holder.host.activity.webView.goBack();
                        result = true;
                    }
                    else {
                        new AlertDialog.Builder(holder.host.activity)
                                .setIcon(2130837672)
                                .setTitle(2131165224)
                                .setMessage(R.string.confirm_exit)
                                .setPositiveButton(R.string.btn_exit,
                                        new ExitConfirmListener(this))
                                .setNegativeButton(R.string.spinner_cancel,
                                        new ExitCancelListener(this))
                                .show();
                    }
                }
                else
                    HtmlModeActivity.setDragArmed(holder.host.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                // py is measured from the last applied position, not from DOWN, because lastTouchY
                // is updated only after a move is applied. The handle keeps its left and right
                // edges, since px is 0.
                int py = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(holder.host.activity);
                int px = 0;

                int l = v.getLeft();
                int lb = HtmlModeActivity.getMenuButton(holder.host.activity).getLeft();
                int t = v.getTop() + py;
                int r = v.getRight();
                int rb = HtmlModeActivity.getMenuButton(holder.host.activity).getRight();
                int b = v.getBottom() + py;
                if (HtmlModeActivity.isDragArmed(holder.host.activity)) {
                    // Moves of 5 pixels or less are skipped without updating lastTouchY, so small
                    // moves add up until they pass the threshold. Example: top 100 with moves of 3
                    // then 4 pixels; the first is skipped, the second sees py 7 and places top at
                    // 107.
                    if (Math.abs(t - v.getTop()) > 5 || Math.abs(b - v.getBottom()) > 5) {
                        // Keeps the handle inside 0 to the activity's view height without changing
                        // its height. Example: height 50, view height 800 and a computed bottom of
                        // 820 give bottom 800 and top 750.
                        if (t < 0) {
                            t = 0;
                            b = t + v.getHeight();
                        }
                        if (b > HtmlModeActivity.getViewHeight(holder.host.activity)) {
                            b = HtmlModeActivity.getViewHeight(holder.host.activity);
                            t = b - v.getHeight();
                        }
                        v.layout(l + px, t, r + px, b);
                        // The menu button gets the handle's new top and bottom but keeps its own
                        // left and right, so both move the same distance.
                        HtmlModeActivity.getMenuButton(holder.host.activity).layout(lb + px, t, rb + px, b);
                        HtmlModeActivity.setLastTouchY(holder.host.activity, (int) event.getRawY());
                        HtmlModeActivity.setDragged(holder.host.activity, true);
                    }
                }
                break;
       }

       return result;
    }

}
