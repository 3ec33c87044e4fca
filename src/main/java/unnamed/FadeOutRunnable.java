/*
 * Fades the HTML activity's container out over one second with an alpha animation from opaque to
 * transparent. IconClickListener removes it from the activity's handler when an icon is clicked.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3198490.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {

    private HtmlModeActivity activity;

    public FadeOutRunnable(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1f,0f);
        animation.setDuration(1000L);

        HtmlModeActivity.getContainer(activity).startAnimation(animation);
        HtmlModeActivity.getContainer(activity).setVisibility(View.GONE);
    }
}
