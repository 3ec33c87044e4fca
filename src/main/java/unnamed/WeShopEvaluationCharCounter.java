/*
 * After every edit, updates the evaluation page's counter with how many of 140 characters remain,
 * putting the number in place of the # in a string resource.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3198490.view.WeShopEvaluationView;

public final class WeShopEvaluationCharCounter implements TextWatcher {
    private WeShopEvaluationView pageView;

    public WeShopEvaluationCharCounter(WeShopEvaluationView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // This goes negative past 140: 150 characters shows -10, and nothing here limits the
        // input.
        int remain = 140 - s.length();
        WeShopEvaluationView.getCharCounter(pageView).setText(WeShopEvaluationView.getActivity(pageView).getString(2131165614).replace("#", String.valueOf(remain)));
    }
}
