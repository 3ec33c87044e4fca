/*
 * Click handler for the icon that IconLoadTask fills. With a non-empty item list it launches the
 * first item's action, then cancels the pending fade-out and hides the container at once. An empty
 * list makes the click do nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {

    IconClickListener(IconLoadTask t) {
        task = t;
    }

    private IconLoadTask task;

    @Override
    public final void onClick(View v) {
        if (task.items.size() > 0) {
            ActionLauncher.launch(task.activity, (ActionItem) task.items.get(0), null);
            // Removes the pending fade-out (a FadeOutRunnable) and hides the container at once.
            task.activity.handler.removeCallbacks(HtmlModeActivity.getFadeOutRunnable(task.activity));
            HtmlModeActivity.getContainer(task.activity).setVisibility(View.GONE);
        }
    }

}
