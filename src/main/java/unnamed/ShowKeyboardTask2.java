package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * TimerTask, so it runs on a timer thread. It toggles the soft keyboard with hide flag 2
 * (HIDE_NOT_ALWAYS).
 */
public final class ShowKeyboardTask2 extends TimerTask {
   private WeShopShopHomeView view;

   public ShowKeyboardTask2(WeShopShopHomeView view) {
      this.view = view;
   }

   public final void run() {
      ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).toggleSoftInput(0, 2);
   }
}
