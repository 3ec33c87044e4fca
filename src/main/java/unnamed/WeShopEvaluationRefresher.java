package unnamed;

import cn.ralrotra.client3198490.view.WeShopEvaluationView;

public final class WeShopEvaluationRefresher implements Reloadable {
    private WeShopEvaluationView pageView;

    public WeShopEvaluationRefresher(WeShopEvaluationView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void load() {
        // Sets the selected pictures to their current value; the setter only stores them, so
        // nothing changes.
        WeShopEvaluationView.setSelectedPics(pageView, WeShopEvaluationView.getSelectedPics(pageView));
    }
}
