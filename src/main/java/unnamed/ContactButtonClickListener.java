/*
 * Holds one person detail view; each click passes that view's activity and the status of its
 * detail to showResult.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.PersonDetailPageView;

/**
 * A tap on the person's contact button: the page's contact actions are offered.
 */
public final class ContactButtonClickListener implements View.OnClickListener {
	private PersonDetailPageView detailView;

	public ContactButtonClickListener(PersonDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v) {
		// The detail must already be loaded, since its status is read directly.
		detailView.showResult(PersonDetailPageView.getActivity(detailView), PersonDetailPageView.getDetail(detailView).status);
	}
}
