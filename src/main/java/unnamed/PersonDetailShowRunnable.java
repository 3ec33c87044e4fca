/*
 * Keeps the title given when it is built and hands it to the view's show method when run, so the
 * title shown is the one known when it was posted.
 */
package unnamed;

import cn.ralrotra.client3198490.view.PersonDetailPageView;

/**
 * Posted when the person's page has loaded: the page is shown under its title.
 */
public final class PersonDetailShowRunnable implements Runnable {
	private PersonDetailPageView detailView;
	private String title;

	public PersonDetailShowRunnable(PersonDetailPageView detailView, String title) {
		this.detailView = detailView;
		this.title = title;
	}

	@Override
	public final void run() {
		detailView.show(title);
	}
}
