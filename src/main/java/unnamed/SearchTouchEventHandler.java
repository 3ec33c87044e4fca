package unnamed;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopShopHomeView;

public final class SearchTouchEventHandler implements TouchListener {
   private WeShopShopHomeView view;

   public SearchTouchEventHandler(WeShopShopHomeView view) {
      this.view = view;
   }

   @Override
   public final void onTouch(MotionEvent event) {
      // Unlike the two view touch listeners, this handler does not hide the category panel.
      WeShopShopHomeView.getActivity(this.view).onScreenTouched();
      // Whitespace-only text counts as empty, so the box collapses.
      if("".equals(WeShopShopHomeView.getSearchBox(this.view).getText().toString().trim())) {
         RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchBox(this.view).getLayoutParams();
         // -2 is WRAP_CONTENT.
         layoutParams.width = -2;
         WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(layoutParams);
         WeShopShopHomeView.getSearchBox(this.view).setFocusable(false);
         WeShopShopHomeView.setSearchExpanded(this.view, false);
         InputMethodManager inputManager = (InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method");
         BaseActivity activity = WeShopShopHomeView.getActivity(this.view);
         // Hide flag 2 is HIDE_NOT_ALWAYS. The token is the window's, as no view may hold the focus.
         inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 2);
      }
   }
}
