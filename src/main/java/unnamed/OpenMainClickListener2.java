package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3198490.main;
import cn.ralrotra.client3198490.view.WeShopMyOrderView;

public final class OpenMainClickListener2 implements View.OnClickListener
{

	public OpenMainClickListener2(WeShopMyOrderView weshopmyorderview)
	{
		view = weshopmyorderview;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(WeShopMyOrderView.getActivity(this.view), main.class);
		// With SINGLE_TOP added, an existing main instance is reused and every activity above it
		// is finished.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(this.view).startActivity(intent);
	}

	private WeShopMyOrderView view;
	
}
