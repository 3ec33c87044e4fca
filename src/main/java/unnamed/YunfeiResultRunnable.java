/*
 * Applies a freight result on the UI thread. On success it gives each cart group's first item the
 * delivery label and fee for its ware, refreshes the goods list, sums the fees into the view's
 * freight, and shows the total as goods total minus coupon discount plus freight. Otherwise it
 * shows the server's message, or the str_f string when the result is null.
 */
package unnamed;

import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.view.WeShopOrderCartView;

final class YunfeiResultRunnable implements Runnable
{

	YunfeiResultRunnable(YunfeiCalculateRunnable task, YunfeiResult result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		if (result != null && result.status.success)
		{
			for (int j = 0; j < task.listener.view.cartItemGroups.size(); j++)
			{
                // Only the first item of each group is matched against the result's ware ids and
                // gets a label and fee.
                OrderCartItem item =  task.listener.view.cartItemGroups.get(j).get(0);
				for (int k = 0; k < result.items.size(); k++)
					if (item.wareId == result.items.get(k).wareId)
					{
                        YunfeiDetail yunfeiDetail = result.items.get(k).detail;
                        // Status -1 or 0 uses a fixed label with the message as the fee, status 1
                        // uses the message as the label with the formatted fee, and any other
                        // status leaves the item as it was.
                        switch (yunfeiDetail.status){
                            case -1:
                            case 0:
                                item.deliveryLabel = WeShopOrderCartView.getActivity(task.listener.view).getResources().getString(2131165626);
                                item.deliveryFee = result.items.get(k).detail.message;
                                break;
                            case 1:
                                item.deliveryLabel = result.items.get(k).detail.message;
                                item.deliveryFee = result.items.get(k).detail.fee.format();
                                break;
                        }
					}

			}

			WeShopOrderCartView.getGoodsAdapter(task.listener.view).notifyDataSetChanged();
			// The freight is the sum of every seller's fee, worked out anew each time.
			WeShopOrderCartView.setFreight(task.listener.view, 0);
			for (int m = 0; m < result.items.size(); m++){

                YunfeiDetail yunfeiDetail = result.items.get(m).detail;
				// Only positive statuses with a non-empty amount add to the freight, and the amount
				// must parse as a double.
				if (yunfeiDetail.status > 0)
					if (yunfeiDetail.fee != null && yunfeiDetail.fee.value != null && !yunfeiDetail.fee.value.equals(""))
						WeShopOrderCartView.setFreight(task.listener.view, WeShopOrderCartView.getFreight(task.listener.view) + Double.parseDouble(yunfeiDetail.fee.value));
            }
			// For example, goods 100.00, discount 10.00 and freight 8.50 show the currency symbol
			// followed by "98.50".
			WeShopOrderCartView.getTotalView(task.listener.view).setText(WeShopOrderCartView.getCurrencySymbol(task.listener.view) + String.format("%.2f",
                (WeShopOrderCartView.getGoodsTotal(task.listener.view) - WeShopOrderCartView.getCouponDiscount(task.listener.view)) + WeShopOrderCartView.getFreight(task.listener.view)));
		} else
		{
			WeShopOrderCartView.showMessage(task.listener.view, WeShopOrderCartView.getActivity(task.listener.view), result == null
					? WeShopOrderCartView.getActivity(task.listener.view).getString(R.string.str_f) : result.status.message);
		}
	}

	private YunfeiCalculateRunnable task;
	private YunfeiResult result;
	
}
