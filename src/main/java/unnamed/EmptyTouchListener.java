/*
 * Touch listener that does nothing and returns false, so every touch still reaches the view's own
 * handling; the constructor argument is ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3198490.view.CListGridView;

public final class EmptyTouchListener implements View.OnTouchListener {
  public EmptyTouchListener(CListGridView view) {
  }

  public final boolean onTouch(View v, MotionEvent event) {
    return false;
  }
}
