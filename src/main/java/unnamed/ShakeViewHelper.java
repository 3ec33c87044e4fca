package unnamed;

import cn.ralrotra.client3198490.view.CShakeView;

/**
 * Starts the shake detector that CShakeView keeps for the given view, reached through a static
 * accessor.
 */
public class ShakeViewHelper {
    public final CShakeView shakeView;

    public ShakeViewHelper(CShakeView parent) {
        this.shakeView = parent;
    }

    public void startShake() {
        CShakeView.getShakeDetector(this.shakeView).start();
    }
}
