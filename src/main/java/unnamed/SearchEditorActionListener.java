package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
   private WeShopShopHomeView view;

   public SearchEditorActionListener(WeShopShopHomeView view) {
      this.view = view;
   }

   public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
      // 3 is the IME "search" action
      if(actionId == 3) {
         // Marks a fresh search. The success callback clears this flag once the adapter rows have
         // been replaced.
         WeShopShopHomeView.setNewSearch(this.view, true);
         WeShopShopHomeView.setSearchExpanded(this.view, false);
         InputMethodManager inputManager = (InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method");
         BaseActivity activity = WeShopShopHomeView.getActivity(this.view);
         // Hide flag 2 is HIDE_NOT_ALWAYS. The window token comes from the activity's currently
         // focused view.
         inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
         // A new search always restarts paging from page 0.
         WeShopShopHomeView.setCurrentPage(this.view, 0);
         if(!WeShopShopHomeView.getSearchBox(this.view).getText().equals("")) {
            WeShopShopHomeView.setKeywords(this.view, WeShopShopHomeView.getSearchBox(this.view).getText().toString());
         } else {
            WeShopShopHomeView.setKeywords(this.view, "");
         }

         // The keywords are held only long enough to pass to loadItems, then reset to empty.
         this.view.loadGoods(WeShopShopHomeView.getCategoryId(this.view), "", WeShopShopHomeView.getKeywords(this.view));
         WeShopShopHomeView.setKeywords(this.view, "");
         RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchBox(this.view).getLayoutParams();
         // -2 is WRAP_CONTENT, so the box shrinks back to its collapsed width once its text is
         // cleared.
         layoutParams.width = -2;
         WeShopShopHomeView.getSearchBox(this.view).setText("");
         WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(layoutParams);
         WeShopShopHomeView.getSearchBox(this.view).setFocusable(false);
      }

      // Returning false leaves the IME action to its default handling.
      return false;
   }
}
