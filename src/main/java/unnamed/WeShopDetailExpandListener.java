/*
 * Toggles the page's expandable section on tap by starting a height animation task, and ignores
 * taps while one is running. Expanding makes the section visible first and animates in steps of
 * 15. Collapsing animates in steps of -22 and leaves hiding the section and flipping the collapsed
 * flag to the end of the task.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

public final class WeShopDetailExpandListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public WeShopDetailExpandListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    public final void onClick(View v) {
        if (!WeShopDetailPageView.isAnimating(pageView)) {
            if (WeShopDetailPageView.getCollapsed(pageView)) {
                WeShopDetailPageView.getExpandView(pageView).setVisibility(View.VISIBLE);
                // setRotation only exists from API 11, so older devices keep the arrow as it is;
                // 180 turns it for the open state and 360 brings it back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getExpandArrow(pageView).setRotation(180f);
                }
                // The total is the section's current height, forced positive; the sign of the step
                // alone picks the direction.
                new WeShopDetailHeightAnimateTask(pageView).execute(new Integer[]{
                        Math.abs(WeShopDetailPageView.getExpandView(pageView).getHeight()),
                        15
                });
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getExpandArrow(pageView).setRotation(360f);
                }
                new WeShopDetailHeightAnimateTask(pageView).execute(new Integer[]{
                        Math.abs(WeShopDetailPageView.getExpandView(pageView).getHeight()),
                        -22
                });
            }
        }
    }
}
