/*
 * Runs on its own thread and, every three seconds, moves the page's gallery one image forward or
 * back, flipping direction at either end so the images swing back and forth. The direction is the
 * page view's reverse flag, which this loop reads and flips. The paused flag is cleared on each
 * tick.
 */
package unnamed;

import cn.ralrotra.client3198490.view.WeShopDetailPageView;

/**
 * Loops until its thread is interrupted (when the page goes), stepping the gallery every three
 * seconds and reversing at the first and last album image.
 */
public final class WeShopDetailAutoScroller implements Runnable {
    private WeShopDetailPageView pageView;

    public WeShopDetailAutoScroller(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    public final void run() {
        while (true) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                return;
            }

            // The position is read before the scroll, so the flip happens on the tick that starts
            // at an end: with 3 images, a forward tick from index 2 still calls scrollNext and
            // then sets reverse.
            int index = WeShopDetailPageView.getGallery(pageView).getSelectedItemPosition();
            WeShopDetailPageView.setPaused(pageView, false);
            if (WeShopDetailPageView.isReverse(pageView)) {
                WeShopDetailPageView.getGallery(pageView).scrollPrevious();
                if (index <= 0) {
                    WeShopDetailPageView.setReverse(pageView, !WeShopDetailPageView.isReverse(pageView));
                }
            } else {
                WeShopDetailPageView.getGallery(pageView).scrollNext();
                if (index >= WeShopDetailPageView.getDetail(pageView).item.images.size() - 1) {
                    WeShopDetailPageView.setReverse(pageView, !WeShopDetailPageView.isReverse(pageView));
                }
            }
        }
    }
}
