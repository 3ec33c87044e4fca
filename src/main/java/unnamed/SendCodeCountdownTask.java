/*
 * Locks the send-code button and shows a per-second countdown on it, then re-enables it and
 * restores its send_code text when the count ends.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopLoginView;

public final class SendCodeCountdownTask extends AsyncTask {
    private WeShopLoginView view;

    SendCodeCountdownTask(WeShopLoginView view) {
        this.view = view;
    }

    private Void countdown(Integer... params) {
        int second = params[0];
        // Counts down inclusively, with a one-second sleep after each value: from 60 it publishes
        // 60, 59 … 0, which is 61 updates over about 61 seconds.
        for (int i = second; i >= 0; i--) {
            publishProgress(new Integer[]{i});

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    protected final Object doInBackground(Object[] objects) {
        return countdown((Integer[])objects);
    }

    protected final void onPostExecute(Object result) {
        WeShopLoginView.getSendCodeButton(view).setEnabled(true);
        WeShopLoginView.getSendCodeButton(view).setText(R.string.send_code);
    }

    protected final void onProgressUpdate(Object[] progress) {
        Integer[] param = (Integer[])progress;
        // The current second replaces each "#" in the send_code_successful string.
        WeShopLoginView.getSendCodeButton(view).setText(WeShopLoginView.getActivity(view).getString(R.string.send_code_successful).replace("#", String.valueOf(param[0])));
    }

    protected final void onPreExecute() {
        WeShopLoginView.getSendCodeButton(view).setEnabled(false);
    }

}
