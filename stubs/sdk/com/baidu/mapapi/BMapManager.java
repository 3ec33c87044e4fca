/*
 * Stand-in for the Baidu map SDK's engine manager, which no package registry serves. init() checks
 * what the stand-in can check here and reports it to the listener on the main thread, as the SDK
 * does: no active network is network state 2, and an empty key is refused with permission state 0,
 * the code the app treats as a refused key.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class BMapManager {

    private final Context context;

    public BMapManager(Context context) {
        this.context = context;
    }

    public boolean init(String key, final MKGeneralListener listener) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        final boolean offline = info == null || !info.isConnected();
        final boolean refused = key == null || key.length() == 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (offline) {
                    listener.onGetNetworkState(2);
                }
                if (refused) {
                    listener.onGetPermissionState(0);
                }
            }
        });
        return true;
    }
}
