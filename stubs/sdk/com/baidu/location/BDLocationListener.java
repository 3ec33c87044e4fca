/*
 * Stand-in for the Baidu location SDK's BDLocationListener, which no package registry serves.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
