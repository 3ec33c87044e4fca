/*
 * Receives network and permission callbacks from the map SDK. It logs each error code and shows a
 * long network-error toast through the application instance.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3198490.MyApplication;
import cn.ralrotra.client3198490.R;

import com.baidu.mapapi.MKGeneralListener;

public final class NetworkErrorListener implements MKGeneralListener {

    public NetworkErrorListener() { }

    @Override
    public final void onGetNetworkState(int error) {
        ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + error);
        Toast.makeText(MyApplication.instance.getApplicationContext(),
                                MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int error) {
        ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + error);
        // Only permission code 0 shows the toast and clears the application's permissionGranted
        // flag; any other code is only logged.
        if (error == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(),
                                    MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
            MyApplication.instance.permissionGranted = false;
        }

    }

}
