/*
 * Callback that shows the loaded person detail in the hosting activity by passing the detail
 * stored on the page view to showContent.
 */
package unnamed;

import cn.ralrotra.client3198490.view.PersonDetailPageView;

public final class PersonDetailCallback implements Callback {

	public PersonDetailCallback(PersonDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onCallback() {
		PersonDetailPageView.getActivity(this.detailView).showContent(PersonDetailPageView.getDetail(this.detailView));
	}

	private PersonDetailPageView detailView;
}
