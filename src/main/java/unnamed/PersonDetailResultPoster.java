/*
 * Carries an unsuccessful person detail load status from the loader thread to the page's handler,
 * where showResult presents it with the hosting activity.
 */
package unnamed;

import cn.ralrotra.client3198490.view.PersonDetailPageView;

final class PersonDetailResultPoster implements Runnable {

	public PersonDetailResultPoster(PersonDetailLoader detailLoader, LoadResult loadResult) {
		this.loader = detailLoader;
		this.result = loadResult;
	}

	@Override
	public final void run() {
		this.loader.detailView.showResult(PersonDetailPageView.getActivity(this.loader.detailView), this.result);
	}

	private PersonDetailLoader loader;
	private LoadResult result;
}
