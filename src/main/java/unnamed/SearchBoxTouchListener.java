package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopShopHomeView;

public final class SearchBoxTouchListener implements View.OnTouchListener {
   private WeShopShopHomeView view;

   public SearchBoxTouchListener(WeShopShopHomeView view) {
      this.view = view;
   }

   public final boolean onTouch(View touchedView, MotionEvent event) {
      WeShopShopHomeView.getActivity(this.view).onScreenTouched();
      WeShopShopHomeView.getCategoryPanel(this.view).hide();
      String empty = "";
      String text = WeShopShopHomeView.getSearchBox(this.view).getText().toString().trim();
      // collapse the search box when nothing was typed
      if(empty.equals(text)) {
         RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchBox(this.view).getLayoutParams();
         // -2 is WRAP_CONTENT, returning the box to its collapsed width.
         layoutParams.width = -2;
         WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(layoutParams);
         WeShopShopHomeView.getSearchBox(this.view).setFocusable(false);
         WeShopShopHomeView.setSearchExpanded(this.view, false);
         InputMethodManager inputManager = (InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method");
         BaseActivity activity = WeShopShopHomeView.getActivity(this.view);
         // Flag 2 is HIDE_NOT_ALWAYS, and the token comes from the window, as no view may hold the
         // focus now.
         inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 2);
      }

      // Returns false so the touch is not consumed here.
      return false;
   }
}
