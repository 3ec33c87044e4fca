/*
 * Opens the action attached to a tapped coupon in the activity's coupon list, using ActionLauncher
 * with the activity's context.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3198490.MyCouponActivity;

public final class CouponItemClickListener
  implements AdapterView.OnItemClickListener
{
  private MyCouponActivity activity;

  public CouponItemClickListener(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // The list position is shifted down by one before indexing, so position 1 reads coupon 0; a
    // coupon with no action is ignored.
    if (MyCouponActivity.getCoupons(this.activity).get(position - 1).action == null)
      return;
    ActionLauncher.launch(MyCouponActivity.getContext(this.activity), MyCouponActivity.getCoupons(this.activity).get(position - 1).action, null);
  }
}
