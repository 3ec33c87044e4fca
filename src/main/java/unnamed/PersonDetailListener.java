/*
 * Refresh listener that reloads the person detail page with its hosting activity each time it is
 * triggered.
 */
package unnamed;

import cn.ralrotra.client3198490.view.PersonDetailPageView;

public final class PersonDetailListener implements RefreshListener {

	public PersonDetailListener(PersonDetailPageView detailView) {
		super();
		this.detailView = detailView;
	}

	@Override
	public final void onTrigger() {
		PersonDetailPageView.reload(this.detailView, PersonDetailPageView.getActivity(this.detailView));
	}

	private PersonDetailPageView detailView;
}
