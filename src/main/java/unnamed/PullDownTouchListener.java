/*
 * Drives the pull-down gesture on the user info view from the drag helper's offset. While a move
 * has a negative offset, the content layout's top margin follows half of the drag, and the hint
 * appears once the offset passes -100. On release the view collapses past -100 or otherwise hides
 * the hint. On up, cancel or outside, a PullDownAnimTask animates from the remaining distance.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3198490.view.WeShopUserInfoView;

public final class PullDownTouchListener
  implements View.OnTouchListener
{
  private WeShopUserInfoView view;

  public PullDownTouchListener(WeShopUserInfoView view)
  {
    this.view = view;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      // The -100 threshold is compared raw against the offset, while the 150 dp header height is
      // converted to pixels.
      if (WeShopUserInfoView.getDragHelper(this.view).offset < -100)
        WeShopUserInfoView.collapse(this.view);
      else
        WeShopUserInfoView.getPullHintView(this.view).setVisibility(View.GONE);
    }
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)WeShopUserInfoView.getContentLayout(this.view).getLayoutParams();
    if ((WeShopUserInfoView.getDragHelper(this.view).offset < 0) && (event.getAction() == MotionEvent.ACTION_MOVE))
    {
      if (WeShopUserInfoView.getDragHelper(this.view).offset < -100)
        WeShopUserInfoView.getPullHintView(this.view).setVisibility(View.VISIBLE);
      // At a density of 2, 150 dp is 300 px, so an offset of -200 gives -(300 - 100) = -200.
      int topMargin = -(AppUtils.dpToPx(WeShopUserInfoView.getHostActivity(this.view), 150.0F) + WeShopUserInfoView.getDragHelper(this.view).offset / 2);
      params.setMargins(0, topMargin, 0, 0);
      WeShopUserInfoView.getContentLayout(this.view).setLayoutParams(params);
    }
    else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL) || (event.getAction() == MotionEvent.ACTION_OUTSIDE))
    {
      int headerHeight = AppUtils.dpToPx(WeShopUserInfoView.getHostActivity(this.view), 150.0F);
      LinearLayout.LayoutParams currentParams = (LinearLayout.LayoutParams)WeShopUserInfoView.getContentLayout(this.view).getLayoutParams();
      // On ACTION_UP, ACTION_CANCEL or ACTION_OUTSIDE, the animation starts from the remaining
      // distance, 150 dp minus |topMargin|. With the numbers above that is 300 - 200 = 100.
      new PullDownAnimTask(this.view).execute(headerHeight - Math.abs(currentParams.topMargin), -10);
    }
    // Returning false leaves the event unconsumed, so the touched view still handles it.
    return false;
  }
}
