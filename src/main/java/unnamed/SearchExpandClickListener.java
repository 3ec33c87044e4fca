/*
 * Click listener that keeps the shop home view and passes it to the static expandSearchView on
 * every tap, with no other state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.WeShopShopHomeView;

/**
 * A tap on the collapsed search box widens it for typing.
 */
public final class SearchExpandClickListener implements View.OnClickListener {
	private WeShopShopHomeView view;

	public SearchExpandClickListener(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopShopHomeView.expandSearchView(this.view);
	}
}
