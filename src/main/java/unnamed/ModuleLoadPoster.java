/*
 * Carries an unsuccessful load status from the loader thread to the page's handler, where
 * showResult displays it with the hosting activity.
 */
package unnamed;

import cn.ralrotra.client3198490.view.ModulePageView;

final class ModuleLoadPoster implements Runnable {

    public ModuleLoadPoster(ModuleLoader moduleLoader, LoadResult loadResult) {
        loader = moduleLoader;
        result = loadResult;
    }

    @Override
    public final void run() {
        loader.pageView.showResult(ModulePageView.getActivity(loader.pageView), result);
    }

    private ModuleLoader loader;
    private LoadResult result;
}
