/*
 * Collapses the shop home view's search box on touch when it holds no text. Every touch is first
 * reported to the activity and closes the category panel. An empty box is then set back to wrap
 * its content, made unfocusable and marked as not expanded, and the soft keyboard is hidden. It
 * returns false, so the touched view still receives the event.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

public final class SearchTouchListener implements View.OnTouchListener {
   private WeShopShopHomeView view;

   public SearchTouchListener(WeShopShopHomeView view) {
      this.view = view;
   }

   public final boolean onTouch(View touchedView, MotionEvent event) {
      WeShopShopHomeView.getActivity(this.view).onScreenTouched();
      WeShopShopHomeView.getCategoryPanel(this.view).hide();
      // Trimming means a box holding only spaces is treated as empty and collapsed.
      String text = WeShopShopHomeView.getSearchBox(this.view).getText().toString().trim();
      // collapse the search box when nothing was typed
      if("".equals(text)) {
         RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchBox(this.view).getLayoutParams();
         // WRAP_CONTENT shrinks the empty box back to its collapsed width.
         layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
         WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(layoutParams);
         // Without focusability, the box ignores key input until something makes it focusable
         // again.
         WeShopShopHomeView.getSearchBox(this.view).setFocusable(false);
         WeShopShopHomeView.setSearchExpanded(this.view, false);
         InputMethodManager inputManager = (InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE);
         // Hides the keyboard with the window's token (no view may hold the focus now).
         inputManager.hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.view).getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }

      return false;
   }
}
