/*
 * Handler on the pay screen that receives a payment result string in message.obj. Only what == 1
 * is handled: it dismisses the progress dialog, extracts the resultStatus value and checks the
 * string with PayResultParser against the pay info key. It then shows a server error, completes
 * the purchase, or shows an error text looked up from the status code.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3198490.BaseActivity;
import cn.ralrotra.client3198490.R;
import cn.ralrotra.client3198490.WeShopPayActivity;

public final class PayResultHandler2 extends Handler {
	private WeShopPayActivity activity;
	
	public PayResultHandler2(final WeShopPayActivity activity) {
		this.activity = activity;
	}
	
	public final void handleMessage(final Message message) {
		try{
			String s = (String) message.obj;
			switch (message.what) {
			case 1:
				this.activity.dismissProgress();
		        try {
		        	
		            // Takes the text from just after resultStatus= up to and including the next
		            // '}', so ...resultStatus={9000};... yields {9000} with its braces kept.
		            int begin = s.indexOf("resultStatus=");
		            int len = "resultStatus=".length();
		            int end = s.indexOf("}", begin+len);
		            String resultStatus = s.substring(begin+len,end+1);
		            
		        	PayResultParser alipayHelper = new PayResultParser(s);
		        	int n = alipayHelper.verify(WeShopPayActivity.getPayInfo(activity).key);
		        	
		        	// A verify result of 1 shows server_error_str, and the status is not looked
		        	// at.
		        	if (n == 1)
		        	{
		        		ApiClient.showDialog(this.activity, this.activity.getString(R.string.app_name_str), this.activity.getResources().getString(R.string.server_error_str), android.R.drawable.ic_dialog_alert);
		        		
		        	}else if(resultStatus.equals("{9000}")){//支付成功
		        		// The result code passed back is 60235 when the screen was started with
		        		// that request code, and 1 otherwise.
		        		if(WeShopPayActivity.getRequestCode(activity) != 60235){
		    				activity.setResult(1);
		    			}else{
		    				activity.setResult(60235);
		    			}
		    			
		    			this.activity.finish();
		    			
		    			Intent intent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
		    			ActionItem actionItem = new ActionItem();
						actionItem.type = 200003;
						intent.putExtra("buyok", true);
						intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
						intent.putExtra("ActionItem", actionItem);
						this.activity.startActivityForResult(intent, 60234);
		        	}else{
		        		// The braces are stripped to build a string resource name, so {1234} looks
		        		// up alpay_error_1234. When no such resource exists getString throws, and
		        		// the catch below shows the raw result string in a dialog instead.
		        		int errId = activity.getResources().getIdentifier("alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1), "string", activity.getPackageName());
		        		ApiClient.showDialog(activity, activity.getString(R.string.app_name_str), activity.getString(errId),R.drawable.icon);
		        	}
				} catch (Exception e) {
					e.printStackTrace();
					ApiClient.showDialog(activity, activity.getString(R.string.app_name_str), s, 2130837752);
				}
				break;
			default:
				break;
			}
			super.handleMessage(message);
		
		} catch (Exception error) {
			error.printStackTrace();
		}
	}
}
