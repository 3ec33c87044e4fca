/*
 * Click handler that moves the content view forward by calling its forward method, and keeps no
 * state apart from that view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3198490.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
	public ForwardClickListener(ContentShowView contentShowView) {
		contentView=contentShowView;
	}

	private ContentShowView contentView;

	@Override
	public void onClick(View v) {
		contentView.forward();
	}

}
