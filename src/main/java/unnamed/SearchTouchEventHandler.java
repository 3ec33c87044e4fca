/*
 * Implements the app's TouchListener for the shop home view and reports each touch to the
 * activity. When the trimmed search box is empty, the box shrinks to its content width, loses
 * focusability and is marked collapsed, and the keyboard is hidden. Unlike the
 * View.OnTouchListener versions, it leaves the category panel alone and returns no value.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

public final class SearchTouchEventHandler implements TouchListener {
   private WeShopShopHomeView view;

   public SearchTouchEventHandler(WeShopShopHomeView view) {
      this.view = view;
   }

   @Override
   public final void onTouch(MotionEvent event) {
      WeShopShopHomeView.getActivity(this.view).onScreenTouched();
      if("".equals(WeShopShopHomeView.getSearchBox(this.view).getText().toString().trim())) {
         RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchBox(this.view).getLayoutParams();
         layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
         WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(layoutParams);
         // While it is not focusable, the box takes no keyboard input until code makes it
         // focusable again.
         WeShopShopHomeView.getSearchBox(this.view).setFocusable(false);
         WeShopShopHomeView.setSearchExpanded(this.view, false);
         InputMethodManager inputManager = (InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE);
         // The token is the window's, as no view may hold the focus.
         inputManager.hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.view).getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
   }
}
