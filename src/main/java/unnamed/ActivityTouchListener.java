package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3198490.BaseActivity;

/**
 * Reports every touch on its view to the activity and returns false, so the touch is not consumed
 * and the view's own handling still runs afterwards.
 */
public final class ActivityTouchListener implements View.OnTouchListener {
    private BaseActivity activity;

    public ActivityTouchListener(BaseActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.activity.onScreenTouched();
        return false;
    }

}
