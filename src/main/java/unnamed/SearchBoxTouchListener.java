/*
 * Runs on each touch of the view it is set on. It reports the touch to the activity and hides the
 * category panel. If the search box is empty, it collapses the box, marks search as not expanded
 * and hides the soft keyboard. Returning false leaves the event unconsumed, so the touched view
 * still handles it as usual.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

public final class SearchBoxTouchListener implements View.OnTouchListener {
   private WeShopShopHomeView view;

   public SearchBoxTouchListener(WeShopShopHomeView view) {
      this.view = view;
   }

   public final boolean onTouch(View touchedView, MotionEvent event) {
      WeShopShopHomeView.getActivity(this.view).onScreenTouched();
      WeShopShopHomeView.getCategoryPanel(this.view).hide();
      // Trimming makes a box that holds only spaces count as empty.
      String text = WeShopShopHomeView.getSearchBox(this.view).getText().toString().trim();
      // collapse the search box when nothing was typed
      if("".equals(text)) {
         RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchBox(this.view).getLayoutParams();
         // WRAP_CONTENT returns the box to its collapsed width.
         layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
         WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(layoutParams);
         // While it is not focusable, the box cannot take keyboard input until code makes it
         // focusable again.
         WeShopShopHomeView.getSearchBox(this.view).setFocusable(false);
         WeShopShopHomeView.setSearchExpanded(this.view, false);
         InputMethodManager inputManager = (InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE);
         // The token comes from the window, as no view may hold the focus now.
         inputManager.hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.view).getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }

      return false;
   }
}
