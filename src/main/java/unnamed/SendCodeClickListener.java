package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
    final WeShopLoginView view;

    public SendCodeClickListener(WeShopLoginView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        // An empty number and a wrong length get different messages. Only exactly 11 characters
        // pass, and no digit check is made.
        if (WeShopLoginView.getPhoneInput(this.view).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.error_phone_empty, Toast.LENGTH_LONG).show();
            return;
        }

        if (WeShopLoginView.getPhoneInput(this.view).getText().length() != 11) {
            Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.error_phone_number_invalid, Toast.LENGTH_LONG).show();
            return;
        } else {
            // The request thread and the 60-second countdown start together. The countdown still
            // runs if the request fails; it runs beside the other tasks, which need not wait for it.
            new Thread(new SendCodeRequestRunnable(this)).start();
            new SendCodeCountdownTask(this.view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{60});
        }
    }
}
