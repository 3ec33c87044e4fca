/*
 * Starts a new search when the keyboard's search action is pressed. It flags a new search, hides
 * the keyboard and resets the page to 0. It then loads goods for the current category with the
 * typed keywords, and finally clears and collapses the search box. Other editor actions are
 * ignored, and false is returned either way so default handling still runs.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
   private WeShopShopHomeView view;

   public SearchEditorActionListener(WeShopShopHomeView view) {
      this.view = view;
   }

   public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
      if(actionId == EditorInfo.IME_ACTION_SEARCH) {
         // SearchSuccessCallback clears this flag again once results arrive and an adapter is
         // already in place.
         WeShopShopHomeView.setNewSearch(this.view, true);
         WeShopShopHomeView.setSearchExpanded(this.view, false);
         InputMethodManager inputManager = (InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE);
         // The window token comes from the activity's currently focused view.
         inputManager.hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.view).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
         // Page 0 makes the search start from the first page instead of continuing the previous
         // listing.
         WeShopShopHomeView.setCurrentPage(this.view, 0);
         if(!WeShopShopHomeView.getSearchBox(this.view).getText().equals("")) {
            WeShopShopHomeView.setKeywords(this.view, WeShopShopHomeView.getSearchBox(this.view).getText().toString());
         } else {
            WeShopShopHomeView.setKeywords(this.view, "");
         }

         // The keywords are held only long enough to pass to loadGoods, then reset to empty.
         this.view.loadGoods(WeShopShopHomeView.getCategoryId(this.view), "", WeShopShopHomeView.getKeywords(this.view));
         WeShopShopHomeView.setKeywords(this.view, "");
         RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchBox(this.view).getLayoutParams();
         // WRAP_CONTENT shrinks the box back to its collapsed width once its text is cleared.
         layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
         // Clearing the text leaves the box empty, so the touch handlers later treat it as one to
         // collapse.
         WeShopShopHomeView.getSearchBox(this.view).setText("");
         WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(layoutParams);
         WeShopShopHomeView.getSearchBox(this.view).setFocusable(false);
      }

      return false;
   }
}
